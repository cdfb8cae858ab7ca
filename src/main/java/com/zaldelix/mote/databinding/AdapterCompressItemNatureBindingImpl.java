/*
 * Shows one CompressItemModel as a LinearLayout row with a TextView. setItem or invalidateAll sets
 * a dirty bit and schedules a rebind. executeBindings later takes and clears the flags under the
 * object lock, reads the item's name and selected state, and applies text, text colour and
 * background together. No observable fields are tracked, so a change inside the same model object
 * reaches the views only after setItem or invalidateAll runs again.
 */
package com.zaldelix.mote.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalrovan.tool.R;

public class AdapterCompressItemNatureBindingImpl extends AdapterCompressItemNatureBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public AdapterCompressItemNatureBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects two views from the root; index 0 holds the LinearLayout and index 1
        // the TextView, which the private constructor casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private AdapterCompressItemNatureBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing observable is registered for onFieldChange.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Forces the first pass to bind all views, even before any item is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 replaces the all-ones starting value; 0x2 lies inside the 0x3 mask
                // checked in executeBindings, so every view is rewritten.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit, whether 0x1 from setItem or 0x2 from invalidateAll, means a pass is
            // still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 5 selects the item variable, the same id setItem notifies with; any other id is
        // reported as not set.
        if (5 == variableId) {
            setItem((com.zaldelix.mote.model.CompressItemModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.zaldelix.mote.model.CompressItemModel Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 marks the item as changed; the lock keeps this update from racing the
            // read-and-clear in executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        // requestRebind schedules executeBindings instead of running it here, so several setItem
        // calls can share one pass.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing in one locked step means a setItem arriving mid-pass sets fresh
            // bits for the next pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemName = null;
        com.zaldelix.mote.model.CompressItemModel item = mItem;
        boolean itemSelected = false;
        int itemTextColor = 0;
        int itemBackground = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item the name stays null and selected stays false, so the row shows
                // no text with the unselected colour and background.
                if (item != null) {
                    // read item.getName()
                    itemName = item.getName();
                    // read item.isSelected()
                    itemSelected = item.isSelected();
                }


            // Bits 0x4 to 0x20 only record which branch was taken; they fall outside the 0x3 mask
            // and nothing below reads them.
            if((dirtyFlags & 0x3L) != 0) {
                if(itemSelected) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                }
            }


                // read (item.isSelected()) ? (@color/color_1F8AFF) : (@color/color_69696B)
                itemTextColor = getColorFromResource(mboundView1, itemSelected ? R.color.color_1F8AFF : R.color.color_69696B);
                // read (item.isSelected()) ? (@drawable/bg_nature_fdj_sel) : (@drawable/bg_nature_fdj_nor)
                itemBackground = itemSelected ? R.drawable.bg_nature_fdj_sel : R.drawable.bg_nature_fdj_nor;
        }
        // Example: setItem with a selected item sets 0x1, and 0x1 & 0x3 is nonzero, so
        // bg_nature_fdj_sel, the name and color_1F8AFF are applied.
        if ((dirtyFlags & 0x3L) != 0) {

            // The background is handed over as a drawable resource id, not a resolved drawable.
            com.lhl.databinding.BindData.setBackground(this.mboundView0, itemBackground);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, itemName);
            this.mboundView1.setTextColor(itemTextColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
