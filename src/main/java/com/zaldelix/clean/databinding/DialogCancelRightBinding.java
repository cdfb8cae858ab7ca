/*
 * Wires the two buttons of dialog_cancel_right to a CancelDialog. setVariable stores the dialog
 * under BR.dialog and marks bit 0x2. executeBindings attaches method-reference listeners to both
 * buttons when that bit or full invalidation (0x4) is set. There is no typed setter, so callers
 * must go through setVariable.
 */
package com.zaldelix.clean.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zaldelix.clean.BR;
import com.zaldelix.clean.ui.dialogs.CancelDialog;

/**
 * Binds dialog_cancel_right to CancelDialog (BR.dialog): 1 keep the membership, 2 cancel it.
 */
public class DialogCancelRightBinding extends ViewDataBinding {
    private final View cancelButton;
    private final View confirmButton;
    @Nullable
    private CancelDialog mDialog;
    /**
     * Bit 0x4 means full invalidation and 0x2 a new dialog; bit 0x1 is never set here.
     */
    private long mDirtyFlags = -1L;

    public DialogCancelRightBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private DialogCancelRightBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Tags are cleared before the two buttons are picked out; slot 0 is the root.
        for (Object view : bindings) {
            ((View) view).setTag(null);
        }
        cancelButton = (View) bindings[1];
        confirmButton = (View) bindings[2];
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
            // A value of another type fails the cast with a ClassCastException before any flag is
            // set.
            mDialog = (CancelDialog) variable;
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CancelDialog dialog = mDialog;
        // The 0x6 mask covers both a new dialog and full invalidation, so the listeners are
        // rebuilt in either case.
        if ((dirtyFlags & 0x6L) != 0) {
            // A null dialog removes both listeners; otherwise each click calls the matching dialog
            // method with the clicked view.
            cancelButton.setOnClickListener(dialog == null ? null : dialog::onCancelClick);
            confirmButton.setOnClickListener(dialog == null ? null : dialog::onConfirmClick);
        }
    }
}
