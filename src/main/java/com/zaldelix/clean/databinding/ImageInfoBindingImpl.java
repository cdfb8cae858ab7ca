/*
 * Concrete binding for adapter_image that shows an ImageInfo's path in the ImageView inside the
 * root FrameLayout. setImageInfo stores the value, sets dirty bit 0x1 and requests a rebind, and
 * invalidateAll sets bit 0x2. When executeBindings runs, it takes and clears the bits under the
 * lock. If either bit was set, it passes the path and ImageTransforms.DEFAULT to
 * BindUtil.loadImage.
 */
package com.zaldelix.clean.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.lhl.image.transform.ITransform;
import com.lhl.utils.AndroidFileUtil;

public class ImageInfoBindingImpl extends ImageInfoBinding  {

    
    @Nullable
    private static final IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    
    // views
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final ImageView mboundView1;

    /**
     * Bit 0x1 means the ImageInfo changed, bit 0x2 means a full refresh, and zero means nothing is
     * pending.
     */
    private long mDirtyFlags = -1;

    public ImageInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 2 views: index 0 is the root FrameLayout and index 1 is the
        // ImageView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ImageInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Makes the first pass bind even before any ImageInfo is set, so loading starts from a
        // null path.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns the flags instead of ORing them; bit 0x2 alone passes the 0x3 mask in
                // executeBindings, since 2 & 3 = 2.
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
        // The constructor registers 0 local fields, so changes inside an ImageInfo never cause a
        // rebind; only a new setImageInfo call does.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (com.zaldelix.clean.BR.data == variableId) {
            setImageInfo((AndroidFileUtil.ImageInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setImageInfo(@Nullable AndroidFileUtil.ImageInfo Image) {
        this.mImageInfo = Image;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.zaldelix.clean.BR.data);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot is taken and cleared under the lock, so a setter running during binding
            // schedules a fresh pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        ITransform defaultTransform = null;
        // f.path
        String fPath = null;
        // f
        AndroidFileUtil.ImageInfo f = mImageInfo;

        if ((dirtyFlags & 0x3L) != 0) {



                defaultTransform = com.zaldelix.clean.utils.ImageTransforms.DEFAULT;


                // A null ImageInfo leaves fPath null, and that null is still passed to loadImage.
                if (f != null) {
                    // read f.path
                    fPath = f.path;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.lhl.image.BindUtil.loadImage(this.mboundView1, fPath, defaultTransform);
        }
    }
}
