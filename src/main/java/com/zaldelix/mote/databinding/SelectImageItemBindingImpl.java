/*
 * Maps four tagged views from an item layout, hands the selection icon to the base class and keeps
 * the other three. mDirtyFlags is the shared state and is guarded by synchronized(this). setModel,
 * or setVariable with id 2, sets bit 0x1 and requests a rebind; invalidateAll sets bit 0x2.
 * executeBindings copies the flags and clears them, reads the model's size, selected and path,
 * then writes all three views in one pass.
 */
package com.zaldelix.mote.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zaldelix.mote.model.SelectImageItemModel;

/**
 * Binds a SelectImageItemModel: path goes into imageView and size into labelText, while
 * selected picks the drawable for the inherited selectIcon.
 */
public class SelectImageItemBindingImpl extends SelectImageItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final com.lhl.databinding.widget.ShapeViewGroup containerView;
    @NonNull
    private final android.widget.ImageView imageView;
    @NonNull
    private final android.widget.TextView labelText;

    public SelectImageItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the four views by tag index. Both sIncludes and sViewsWithIds are
        // null, so there are no included layouts and no views that are mapped only by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private SelectImageItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 0 matches onFieldChange always returning false, because nothing
        // observable is tracked. bindings[2] is the selection icon.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            );
        // Once the views are held in fields, their lookup tags are no longer needed and are
        // cleared.
        this.selectIcon.setTag(null);
        this.containerView = (com.lhl.databinding.widget.ShapeViewGroup) bindings[0];
        this.containerView.setTag(null);
        this.imageView = (android.widget.ImageView) bindings[1];
        this.imageView.setTag(null);
        this.labelText = (android.widget.TextView) bindings[3];
        this.labelText.setTag(null);
        setRootTag(root);
        // This replaces the all-ones starting flags with 0x2, so the first pass binds a null model
        // until setModel is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The value is assigned, not ORed, so any earlier bits are dropped. 0x2 falls
                // inside the 0x3 mask, which forces a full rebind.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 2 is accepted. Any other id returns false, which tells the caller the variable
        // does not belong to this binding.
        if (2 == variableId) {
            setModel((SelectImageItemModel) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setModel(@Nullable SelectImageItemModel Model) {
        this.model = Model;
        synchronized(this) {
            // The lock is taken because executeBindings reads and clears this same field.
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners on property id 2, the same id setVariable uses for the model.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking the flags and zeroing them under the lock means a setModel that arrives during
        // binding sets a fresh bit and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelLabel = null;
        boolean modelSelected = false;
        int selectIconAndroidDrawableDrawableBgImageNormalAndroidDrawableIcSelectedIc48px = 0;
        java.lang.String modelImageUrl = null;
        com.zaldelix.mote.model.SelectImageItemModel Model = this.model;

        // The mask covers both the model bit and the invalidate bit. For example, after setModel
        // the flags are 0x1, and 0x1 & 0x3 = 1, which is nonzero, so the values are re-read.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model, size and path stay null and selected stays false, so the
                // normal background drawable is shown.
                if (Model != null) {
                    // read Model.size
                    modelLabel = Model.size;
                    // read Model.selected
                    modelSelected = Model.selected;
                    // read Model.path
                    modelImageUrl = Model.path;
                }
            if((dirtyFlags & 0x3L) != 0) {
                // When selected is true, R.mipmap.icon_select is used; when false,
                // R.drawable.bg_image_normal is used. Both come from the com.jalrovan.tool
                // resources.
                if(modelSelected) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read Model.selected ? @mipmap/icon_select : @drawable/bg_image_normal
                selectIconAndroidDrawableDrawableBgImageNormalAndroidDrawableIcSelectedIc48px = ((modelSelected) ? (com.jalrovan.tool.R.mipmap.icon_select) : (com.jalrovan.tool.R.drawable.bg_image_normal));
        }
        // All three views are written together, even if only one model value changed.
        if ((dirtyFlags & 0x3L) != 0) {

            com.lhl.databinding.BindData.bindSrc(this.selectIcon, selectIconAndroidDrawableDrawableBgImageNormalAndroidDrawableIcSelectedIc48px);
            // modelImageUrl is null when the model is null and is passed to loadImage unchanged.
            com.lhl.image.BindUtil.loadImage(this.imageView, modelImageUrl, null);
            TextViewBindingAdapter.setText(this.labelText, modelLabel);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
        flag 2 (0x4L): model not selected
        flag 3 (0x8L): model selected
    flag mapping end*/
}
