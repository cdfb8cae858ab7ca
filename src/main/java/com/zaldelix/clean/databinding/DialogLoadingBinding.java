/*
 * Wires the loading-dialog layout to a LoadingDialog variable without setting any view property.
 * setVariable and invalidateAll only raise dirty bits and request a rebind, and executeBindings
 * just takes and clears those bits. No observable field is registered, so onFieldChange never
 * marks anything. Dirty bits: 0x2 the dialog, 0x4 full invalidate.
 */
package com.zaldelix.clean.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zaldelix.clean.BR;
import com.zaldelix.clean.ui.widgets.LoadingDialog;

/**
 * Binds dialog_loading to the clean LoadingDialog (BR.dialog); the layout has nothing to bind.
 */
public class DialogLoadingBinding extends ViewDataBinding {
    @Nullable
    private LoadingDialog mDialog;
    private long mDirtyFlags = -1L;

    public DialogLoadingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Only one slot is mapped, the root at index 0, and no ids are looked up.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private DialogLoadingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Clears the binding tag on each mapped view, which here is just the root.
        for (Object view : bindings) {
            ((View) view).setTag(null);
        }
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the initial -1 with the single full-invalidate bit, so hasPendingBindings
            // reports true until executeBindings runs.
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
            mDialog = (LoadingDialog) variable;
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
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are read and cleared under the lock, so a bit set by another thread after
            // this point waits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
