/*
 * Binds a root ConstraintLayout and one ImageView to a ShowPageFragment, and loads the fragment's
 * image path into the ImageView through BindUtil.loadImage. The constructor finds both views in
 * the inflated tree with mapBindings and then invalidates everything. setViewModel sets a dirty
 * bit and requests a rebind. executeBindings later takes and clears the flags under the object
 * lock, calls getImagePath once and passes the result to the view. Bit 0x1 means the view model
 * was replaced, and bit 0x2 means a full invalidation.
 */
package com.zaldelix.mote.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zaldelix.mote.ui.fragments.ShowPageFragment;

public class ImagePreviewBinding extends FragmentShowPageNatureBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final android.widget.ImageView imageView;

    /**
     * Starts with every bit set, but the constructor's invalidateAll call replaces it with 0x2
     * before any binding pass runs.
     */
    private long mDirtyFlags = -1L;

    public ImagePreviewBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a two-slot array: slot 0 holds the root layout and slot 1 the image
        // view. With no id map and no includes, both are located through their binding tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ImagePreviewBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.imageView = (android.widget.ImageView) bindings[1];
        this.imageView.setTag(null);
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
        // Only variable id 4 is accepted; any other id leaves the binding unchanged and returns
        // false.
        if (4 == variableId) {
            setViewModel((ShowPageFragment) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ShowPageFragment ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // Setting 0x1 makes the next pass read the image path from the new object.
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
        // Copying and clearing the flags under the lock means a setViewModel call during this pass
        // sets bits for a later pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelImagePath = null;
        com.zaldelix.mote.ui.fragments.ShowPageFragment viewModel = this.viewModel;

        // Runs when the view model changed (0x1) or all bindings were invalidated (0x2). A null
        // view model leaves the path null, and that null is still passed to loadImage.
        if ((dirtyFlags & 0x3L) != 0) {


            if (viewModel != null) {
                // read viewModel.imagePath
                viewModelImagePath = viewModel.getImagePath();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.lhl.image.BindUtil.loadImage(this.imageView, viewModelImagePath, null);
        }
    }
}
