/*
 * Keeps a ConfirmDialog's observable text on the permission dialog's TextView and routes the two
 * buttons to the dialog's confirm and cancel handlers. setVariable marks the dialog bit.
 * executeBindings then registers slot 0 on that dialog's text field, so a later change to the
 * field comes back through onFieldChange as the text bit, and the next pass redoes only the text.
 * Click listeners are reset only when the dialog or everything is dirty.
 */
package com.zaldelix.clean.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zaldelix.clean.BR;
import com.zaldelix.clean.ui.widgets.ConfirmDialog;

/**
 * Binds dialog_permission to ConfirmDialog (BR.dialog): 1 the text, 2 "allow", 3 "deny".
 * Dirty bits: 0x1 text, 0x2 dialog, 0x4 all.
 */
public class DialogPermissionBinding extends ViewDataBinding {
    private final TextView textView;
    private final View allowButton;
    private final View denyButton;
    @Nullable
    private ConfirmDialog mDialog;
    private long mDirtyFlags = -1L;

    public DialogPermissionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root at 0 and the three tagged views at 1 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }

    private DialogPermissionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field, slot 0, which holds the dialog's text.
        super(bindingComponent, root, 1);
        for (Object view : bindings) {
            ((View) view).setTag(null);
        }
        textView = (TextView) bindings[1];
        allowButton = (View) bindings[2];
        denyButton = (View) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.dialog == variableId) {
            mDialog = (ConfirmDialog) variable;
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(BR.dialog);
            super.requestRebind();
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is registered, and a whole-object change on it (BR._all) marks the text bit
        // 0x1.
        if (localFieldId == 0 && fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ConfirmDialog dialog = mDialog;
        // Mask 0x7 covers text, dialog and full invalidate, so a new dialog also moves the
        // registration onto its own text field. With no dialog, the text is cleared to null.
        if ((dirtyFlags & 0x7L) != 0) {
            ObservableField<String> text = dialog == null ? null : dialog.text;
            updateRegistration(0, text);
            TextViewBindingAdapter.setText(textView, text == null ? null : text.get());
        }
        // Mask 0x6 skips text-only changes. A null dialog sets null listeners, which detaches both
        // buttons.
        if ((dirtyFlags & 0x6L) != 0) {
            allowButton.setOnClickListener(dialog == null ? null : dialog::onConfirmClick);
            denyButton.setOnClickListener(dialog == null ? null : dialog::onCancelClick);
        }
    }
}
