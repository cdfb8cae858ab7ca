/*
 * Base class for choice-dialog bindings: a subclass finds the four views, passes them up through
 * the constructor, and implements setActions to receive the ChoiceDialog.
 */
package com.zaldelix.clean.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zaldelix.clean.ui.dialogs.ChoiceDialog;

/**
 * Views and the bindable ChoiceDialog of the choice dialog's layout (dialog_restrict).
 */
public abstract class DialogBindingBase extends ViewDataBinding {
    @NonNull
    public final View cancel;
    @NonNull
    public final TextView confirmText;
    @NonNull
    public final TextView buttons;
    @NonNull
    public final TextView ok;

    /**
     * Left for subclasses to assign; this class never reads or writes it.
     */
    @Bindable
    protected ChoiceDialog actions;

    /**
     * _localFieldCount goes straight to ViewDataBinding and must equal the number of observable
     * slots a subclass registers.
     */
    protected DialogBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            View cancel, TextView confirmText, TextView buttons, TextView ok) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancel = cancel;
        this.confirmText = confirmText;
        this.buttons = buttons;
        this.ok = ok;
    }

    public abstract void setActions(@Nullable ChoiceDialog actions);
}
