/*
 * Implements the guide binding. It collects the layout's three views once, then on each rebind
 * switches between an animated SVGA view and a static image according to the GuideModel. Setters
 * and invalidateAll record pending work as bits in mDirtyFlags under a lock and then request a
 * rebind. executeBindings later snapshots and clears those bits and applies only the matching view
 * updates. Bit 0x2 marks a full rebind and is the only trigger for loading the SVGA asset, while
 * 0x1 marks a model change.
 */
package com.zaldelix.clean.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zaldelix.clean.BR;
import com.zaldelix.clean.ui.widgets.MyImageView;
import com.zaldelix.clean.ui.widgets.SVGA;
import com.lhl.image.BindUtil;

public class GuideBindingImpl extends GuideBinding2  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final com.zaldelix.clean.ui.widgets.SVGA svgaView;
    @NonNull
    private final MyImageView imageView;

    public GuideBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a three-slot array, with index 0 the root layout, 1 the SVGA view and
        // 2 the image, matching the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private GuideBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root
        , Object[] bindings) {
        // Zero local observable fields, which is why onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.svgaView = (com.zaldelix.clean.ui.widgets.SVGA) bindings[1];
        this.svgaView.setTag(null);
        this.imageView = (com.zaldelix.clean.ui.widgets.MyImageView) bindings[2];
        this.imageView.setTag(null);
        setRootTag(root);
        // Runs after the field initializer has set every flag bit, and narrows them to the
        // full-rebind bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending model bit is dropped; the 0x3 mask in
                // executeBindings still covers the model because it includes 0x2.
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
        // Only BR.data is recognised, and a value that is not a GuideModel throws
        // ClassCastException; any other id returns false.
        if (BR.data == variableId) {
            setGuideModel((com.zaldelix.clean.model.GuideModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGuideModel(@Nullable com.zaldelix.clean.model.GuideModel GuideModel) {
        this.guideModel = GuideModel;
        synchronized(this) {
            // Sets only the model bit, so a later model change updates visibility and the image
            // but does not reload the SVGA asset.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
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
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear happen under the same lock the setters use, so a change made
            // during binding sets a fresh bit and is not lost.
            mDirtyFlags = 0;
        }
        java.lang.String imageViewImagePath = null;
        int imageViewVisibility = 0;
        com.zaldelix.clean.model.GuideModel guideModel = this.guideModel;
        com.lhl.image.transform.ITransform imageViewTransform = null;
        boolean guideModelIsVisible = false;
        int svgaViewVisibility = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null model leaves the path null and isVisible false, so the SVGA view shows
                // and the image hides.
                if (guideModel != null) {
                    // read guideModel.imagePath
                    imageViewImagePath = guideModel.imagePath;
                    // read guideModel.isVisible
                    guideModelIsVisible = guideModel.isVisible;
                }


                // read com.zaldelix.clean.utils.ImageTransforms.DEFAULT
                imageViewTransform = com.zaldelix.clean.utils.ImageTransforms.DEFAULT;
            if((dirtyFlags & 0x3L) != 0) {
                if(guideModelIsVisible) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                }
            }


                // read guideModel.isVisible ? View.VISIBLE : View.INVISIBLE
                imageViewVisibility = ((guideModelIsVisible) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                // read guideModel.isVisible ? View.INVISIBLE : View.VISIBLE
                svgaViewVisibility = ((guideModelIsVisible) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            this.svgaView.setVisibility(svgaViewVisibility);
            this.imageView.setVisibility(imageViewVisibility);
            // Runs on every model change or full rebind, including with a null path when no model
            // is set.
            BindUtil.loadImage(this.imageView, imageViewImagePath, imageViewTransform);
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // Reached only through bit 0x2, which invalidateAll sets on construction or on an
            // explicit full rebind.
            SVGA.loadAsset(this.svgaView, "loading.svga");
        }
    }
    // dirty flag
    private   long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: guideModel
        0x2L: full rebind
        0x4L, 0x10L: guideModel.isVisible is false
        0x8L, 0x20L: guideModel.isVisible is true
    flag mapping end*/
}
