/*
 * Connects the cool-down button of dialog_cpu_hot to an OverheatDialog. setVariable stores the
 * dialog under BR.dialog and sets bit 0x2. executeBindings installs or removes the click listener
 * when that bit or full invalidation (0x4) is pending.
 */
package com.zaldelix.clean.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zaldelix.clean.BR;
import com.zaldelix.clean.ui.widgets.OverheatDialog;

/**
 * Binds dialog_cpu_hot to OverheatDialog (BR.dialog): 1 the cool-down button.
 */
public class DialogCpuHotBinding extends ViewDataBinding {
    private final View scanButton;
    @Nullable
    private OverheatDialog mDialog;
    private long mDirtyFlags = -1L;

    public DialogCpuHotBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root and the button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    private DialogCpuHotBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        for (Object view : bindings) {
            ((View) view).setTag(null);
        }
        scanButton = (View) bindings[1];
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
            // Stored without a typed setter; a value of the wrong type throws ClassCastException
            // here and leaves the flags untouched.
            mDialog = (OverheatDialog) variable;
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
        // No observables are registered (the local field count is 0), so no field change can be
        // reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OverheatDialog dialog = mDialog;
        if ((dirtyFlags & 0x6L) != 0) {
            // The method reference is tied to this dialog instance, so clicks only go to another
            // dialog after a new setVariable call and a rebind. A null dialog leaves the button
            // with no listener.
            scanButton.setOnClickListener(dialog == null ? null : dialog::onScanClick);
        }
    }
}
