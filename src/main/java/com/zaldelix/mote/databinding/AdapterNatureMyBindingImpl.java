/*
 * Fills one list row from a Config.UserCenterItem. Setting the item marks bit 0x1 and requests a
 * rebind, and executeBindings later copies the item's icon and title into the two views. The item
 * is read as a plain object with no observable registration. A change made inside an item after it
 * is set therefore shows only when the item is set again or everything is invalidated.
 */
package com.zaldelix.mote.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zaldelix.clean.model.Config;

/**
 * Binds one row of the "my" list: the item's leftIcon URI into the icon and its title into the
 * text. Dirty bits: 0x1 item replaced, 0x2 full rebind.
 */
public class AdapterNatureMyBindingImpl extends AdapterNatureMyBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    @NonNull
    private final View rootView;
    @NonNull
    private final ImageView iconView;
    @NonNull
    private final TextView titleView;

    /**
     * Stays -1 until the constructor's invalidateAll sets 0x2, so a pending rebind is reported
     * from the start.
     */
    private long mDirtyFlags = -1L;

    public AdapterNatureMyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private AdapterNatureMyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // With 0 observable fields nothing inside the item is watched, which is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0);
        // Slot 0 is the root, slot 1 the icon and slot 2 the title, three slots in all, the count
        // passed to mapBindings.
        this.rootView = (View) bindings[0];
        this.rootView.setTag(null);
        this.iconView = (ImageView) bindings[1];
        this.iconView.setTag(null);
        this.titleView = (TextView) bindings[2];
        this.titleView.setTag(null);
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
        // This layout's item variable has id 2, and any other id is refused with false.
        if (2 == variableId) {
            setUserCenterItem((Config.UserCenterItem) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setUserCenterItem(@Nullable Config.UserCenterItem val) {
        this.userCenterItem = val;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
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
        Config.UserCenterItem item = this.userCenterItem;
        // Either bit rebinds both views. A null item passes null to both adapters.
        if ((dirtyFlags & 0x3L) != 0) {
            ImageViewBindingAdapter.setImageUri(this.iconView, item != null ? item.leftIcon : null);
            TextViewBindingAdapter.setText(this.titleView, item != null ? item.title : null);
        }
    }
}
