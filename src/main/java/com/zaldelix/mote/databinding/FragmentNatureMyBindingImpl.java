/*
 * Points the page's list at the adapter held by a UserCenterFragment. setFragment records bit 0x1
 * and requests a rebind. executeBindings then swaps the bits for zero under the lock and sets the
 * adapter in each pass where either bit is set. The adapter field is read only at that point, so
 * if a fragment later replaces its adapter, it must be set again or invalidated before the list
 * sees the change.
 */
package com.zaldelix.mote.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zaldelix.mote.ui.fragments.UserCenterFragment;
import com.lhl.databinding.widget.RecyclerView;

/**
 * Binds the "my" page: its list shows the fragment's adapter. Dirty bits: 0x1 fragment replaced,
 * 0x2 full rebind.
 */
public class FragmentNatureMyBindingImpl extends FragmentNatureMyBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    @NonNull
    private final View rootView;
    @NonNull
    private final RecyclerView listView;

    /**
     * Starts at -1, every bit set, until the constructor's invalidateAll narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;

    public FragmentNatureMyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private FragmentNatureMyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootView = (View) bindings[0];
        this.rootView.setTag(null);
        this.listView = (RecyclerView) bindings[1];
        this.listView.setTag(null);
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
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The fragment variable has id 4, the same id that setFragment passes to
        // notifyPropertyChanged.
        if (4 == variableId) {
            setFragment((UserCenterFragment) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setFragment(@Nullable UserCenterFragment fragment) {
        this.mFragment = fragment;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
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
        UserCenterFragment fragment = this.mFragment;
        // A null fragment sets a null adapter on the list.
        if ((dirtyFlags & 0x3L) != 0) {
            this.listView.setAdapter(fragment != null ? fragment.adapter : null);
        }
    }
}
