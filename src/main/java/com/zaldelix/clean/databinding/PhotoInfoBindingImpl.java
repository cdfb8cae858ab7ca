/*
 * Concrete binding for adapter_select_photo that fills three child views from a PhotoInfo: the
 * path as an image, the size as text and the checked flag as a drawable. setPhotoInfo marks bit
 * 0x1 and invalidateAll marks 0x2. executeBindings clears these under the lock and, if either was
 * set, reads the fields, picks the icon and pushes all three values.
 */
package com.zaldelix.clean.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.zaldelix.clean.model.PhotoInfo;
import com.lhl.image.transform.ITransform;

public class PhotoInfoBindingImpl extends PhotoInfoBinding  {

    
    @Nullable
    private static final IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView3;

    /**
     * Only bits 0x1 and 0x2 are stored here; bits 0x4 and 0x8 are added to the local copy in
     * executeBindings to record which icon a pass chose.
     */
    private long mDirtyFlags = -1;

    public PhotoInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four views map to indexes 0 to 3: the root ConstraintLayout, the photo ImageView, the
        // size TextView and the check ImageView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private PhotoInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 2;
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (com.zaldelix.clean.BR.data == variableId) {
            setPhotoInfo((PhotoInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPhotoInfo(@Nullable PhotoInfo Photo) {
        this.mPhotoInfo = Photo;
        synchronized(this) {
            // ORing keeps a pending 0x2 from invalidateAll, so a setter called right after
            // construction still leads to a full pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.zaldelix.clean.BR.data);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        ITransform defaultTransform = null;
        // f.path
        String fPath = null;
        // String.valueOf(f.size)
        String sizeText = null;
        // f.checked
        boolean fChecked = false;
        // f
        PhotoInfo f = mPhotoInfo;

        if ((dirtyFlags & 0x3L) != 0) {
                defaultTransform = com.zaldelix.clean.utils.ImageTransforms.DEFAULT;

                // f != null ? f.size : 0L
                long fSize = 0L;
                // With a null PhotoInfo the size stays 0, the path null and the flag false, so the
                // text shows "0" and the unchecked icon is chosen.
                if (f != null) {
                    fSize = f.size;
                    fChecked = f.checked;
                    fPath = f.path;
                }
                // 0x8 selects the checked icon, 0x4 the unchecked one
                if (fChecked) {
                    dirtyFlags |= 0x8L;
                }
                else {
                    dirtyFlags |= 0x4L;
                }
            // Gives plain digits with no unit or grouping; for example, 2048 becomes "2048".
            sizeText = java.lang.String.valueOf(fSize);
        }
        // Each drawable id is resolved only when this pass set the matching bit, and is 0
        // otherwise.
        int checkedSrc = (dirtyFlags & 0x8L) != 0
                ? com.zaldelix.clean.ResourceIds.DrawableIds.checkedSrc
                : 0;
        int checkStateSrc = (dirtyFlags & 0x4L) != 0
                ? com.zaldelix.clean.ResourceIds.DrawableIds.uncheckedSrc
                : 0;
        // Example: checked true sets 0x8, so checkedSrc holds the checked id and replaces
        // checkStateSrc, which was 0 because 0x4 was not set. Checked false sets 0x4 and keeps the
        // unchecked id.
        if ((dirtyFlags & 0x3L) != 0) {
            // f.checked ? checkedSrc : uncheckedSrc
            if (fChecked) {
                checkStateSrc = checkedSrc;
            }
        }
        else {
            // This value is not used, because the bind block below is skipped as well when neither
            // 0x1 nor 0x2 is set.
            checkStateSrc = 0;
        }
        if ((dirtyFlags & 0x3L) != 0) {
        com.lhl.image.BindUtil.loadImage(this.mboundView1, fPath, defaultTransform);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, sizeText);
        com.lhl.databinding.BindData.bindSrc(this.mboundView3, checkStateSrc);
    }
    }
}
