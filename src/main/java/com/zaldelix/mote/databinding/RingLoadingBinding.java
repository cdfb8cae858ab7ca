/*
 * Binds a loading layout made of a ConstraintLayout root and a RingLoadingView, which is handed to
 * the base class. It accepts a LoadingDialog through setVariable or setData, but only stores it:
 * setData sets no dirty bit and requests no rebind. executeBindings writes nothing to the views
 * and only clears the flags, so the pass triggered by the constructor's invalidateAll just resets
 * the state.
 */
package com.zaldelix.mote.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zaldelix.mote.ui.dialogs.LoadingDialog;

public class RingLoadingBinding extends RingLoadingBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The ring view's id maps to slot 1 of the two-slot bindings array, and slot 0 is the
        // root.
        sViewsWithIds.put(com.jalrovan.tool.R.id.rlv, 1);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * Starts all-ones until the constructor's invalidateAll replaces it with 0x2.
     */
    private long mDirtyFlags = -1L;

    public RingLoadingBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private RingLoadingBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, since nothing in this layout is registered for change
        // notifications.
        super(bindingComponent, root, 0
                , (com.zaldelix.mote.widget.RingLoadingView) bindings[1]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 3 is accepted; the cast throws ClassCastException if the object passed
        // is not a LoadingDialog.
        if (3 == variableId) {
            setData((LoadingDialog) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setData(@Nullable LoadingDialog Dialog) {
        this.mData = Dialog;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags makes hasPendingBindings report false after the pass, although no
        // view is changed.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
