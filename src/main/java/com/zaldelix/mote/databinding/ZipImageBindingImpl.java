/*
 * Binds a ZipImage to its screen's views. It caches the layout's views, records which inputs
 * changed in a bit mask, and applies only the affected updates when executeBindings runs. setImage
 * and the two ObservableField listeners (title in slot 0, pageIndex in slot 1) set bits and
 * request a rebind. executeBindings takes and clears the mask, reads adapters and strings from the
 * current image, re-registers the observables, then pushes the values to the views. One-time setup
 * such as the status-bar top margin runs only when invalidateAll has set bit 0x8, which the
 * constructor does.
 */
package com.zaldelix.mote.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalrovan.tool.R;

public class ZipImageBindingImpl extends ZipImageBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only tv_compress_label gets an id-based slot (index 8); mapBindings finds slots 0 to 7
        // through the layout's binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_compress_label, 8);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView7;

    public ZipImageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the size of the bindings array, which covers indices 0 through 8 as read below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ZipImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the local field count, matching the two observable slots that updateRegistration
        // and onFieldChange use.
        super(bindingComponent, root, 2
            , (android.widget.FrameLayout) bindings[1]
            , (com.lhl.databinding.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (androidx.viewpager.widget.ViewPager) bindings[4]
            );
        // The binding tags are cleared once the views are mapped, and setRootTag then ties the
        // root view to this binding.
        this.frameLayout.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.rvCompress.setTag(null);
        this.vpImage.setTag(null);
        setRootTag(root);
        // Forces a first full bind, including the setup that only bit 0x8 triggers.
        invalidateAll();
    }

    // dirty bits: 0x1 image.title, 0x2 image.pageIndex, 0x4 image, 0x8 invalidateAll
    private long mDirtyFlags = -1L;

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns instead of ORing: 8 alone selects every block in executeBindings,
                // because each mask there (0xc, 0xd, 0xe, 0x8) includes bit 0x8.
                mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial -1, means a bind is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is the same id setImage passes to notifyPropertyChanged; for any other id nothing
        // is set and false is returned.
        if (1 == variableId) {
            setImage((com.zaldelix.mote.ui.activities.ZipImage) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setImage(@Nullable com.zaldelix.mote.ui.activities.ZipImage Image) {
        this.mImage = Image;
        synchronized(this) {
            // Bit 0x4 lies in masks 0xc, 0xd and 0xe, so a new image refreshes the clicks,
            // adapters, title and page text, but skips the 0x8 one-time setup.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot numbers match the updateRegistration calls in executeBindings: slot 0 holds
        // image.title and slot 1 holds image.pageIndex.
        switch (localFieldId) {
            case 0 :
                return onChangeTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeSubtitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitle(androidx.databinding.ObservableField<java.lang.String> Title, int fieldId) {
        // Only fieldId 0, the id an ObservableField reports when its value is set, marks the title
        // dirty. Returning true makes the framework schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSubtitle(androidx.databinding.ObservableField<java.lang.String> Subtitle, int fieldId) {
        // Sets bit 0x2, which only the 0xe mask covers, so a page index change rewrites
        // mboundView5's text and nothing else.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is copied and cleared under the lock, so a change that arrives while the
            // views update sets fresh bits and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String titleGet = null;
        com.zaldelix.mote.ui.adapters.CompressItemAdapter imageThumbAdapter = null;
        com.zaldelix.mote.ui.adapters.ImageViewPagerAdapter imagePagerAdapter = null;
        java.lang.String subtitleGet = null;
        com.zaldelix.mote.ui.activities.ZipImage image = mImage;
        androidx.databinding.ObservableField<java.lang.String> imagePageIndex = null;
        androidx.databinding.ObservableField<java.lang.String> imageTitle = null;

        // 0xf covers all four bits, so every read is skipped when nothing is dirty.
        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xcL) != 0) {

                    if (image != null) {
                        // read image.thumbAdapter
                        imageThumbAdapter = image.thumbAdapter;
                        // read image.pagerAdapter
                        imagePagerAdapter = image.pagerAdapter;
                    }
            }
            if ((dirtyFlags & 0xdL) != 0) {

                    if (image != null) {
                        // read image.title
                        imageTitle = image.title;
                    }

                    // Registering on each such pass moves the listener to the current image's
                    // field; with a null image the field is null and the slot is cleared.
                    updateRegistration(0, imageTitle);

                    if (imageTitle != null) {
                        // read image.title.get()
                        titleGet = imageTitle.get();
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (image != null) {
                        // read image.pageIndex
                        imagePageIndex = image.pageIndex;
                    }

                    updateRegistration(1, imagePageIndex);

                    if (imagePageIndex != null) {
                        // read image.pageIndex.get()
                        subtitleGet = imagePageIndex.get();
                    }
            }
        }
        // Example: after invalidateAll, mDirtyFlags is 8, and 8 & 0x8 is nonzero, so the margin
        // and page animator are set. A later setImage gives 4 and skips this block.
        if ((dirtyFlags & 0x8L) != 0) {

            com.lhl.databinding.BindData.setTopMargin(this.frameLayout, com.lhl.screen.ScreenManager.getStatusBarHeight());
            com.lhl.databinding.BindData.setPageAnimator(this.vpImage, 0);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // Each of the three views is bound to the same image with its own index: 0, 1 or 2.
            com.lhl.databinding.BindData.bindClick(this.mboundView2, image, 0);
            com.lhl.databinding.BindData.bindClick(this.mboundView5, image, 1);
            com.lhl.databinding.BindData.bindClick(this.mboundView7, image, 2);
            // With a null image both adapters stay null and are set as null.
            this.rvCompress.setAdapter(imageThumbAdapter);
            this.vpImage.setAdapter(imagePagerAdapter);
            com.lhl.databinding.BindData.addOnPageChangeListener(this.vpImage, image);
        }
        // Example: a title change gives dirtyFlags 0x1. 0x1 & 0xd is nonzero while 0x1 & 0xc and
        // 0x1 & 0xe are zero, so only mboundView3's text is rewritten.
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, titleGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, subtitleGet);
        }
    }
}
