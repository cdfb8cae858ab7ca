/*
 * Keeps the preview pager, counter and buttons in step with a PreviewImage and watches two of its
 * observables. When counterText or position changes, onFieldChange sets the matching bit and the
 * base class requests a rebind. executeBindings then takes and clears the flags under the lock.
 * Each block runs only for the bits that touch it, so a counter change leaves the adapter and
 * listeners alone and a page change does not reset the text.
 */
package com.zaldelix.mote.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.viewpager.widget.ViewPager;

import com.zaldelix.mote.ui.activities.PreviewImage;
import com.lhl.databinding.BindData;

/**
 * Binds the preview screen to a PreviewImage: the pager shows its pagerAdapter at page position and
 * reports page changes to it, the counter shows counterText, the close view sends click 1 and the
 * pick view click 0. Dirty bits: 0x1 counterText changed, 0x2 position changed, 0x4 host replaced,
 * 0x8 full rebind.
 */
public class ActivityPreviewImageNatureBindingImpl extends ActivityPreviewImageNatureBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final TextView pickText;

    private long mDirtyFlags = -1L;

    public ActivityPreviewImageNatureBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ActivityPreviewImageNatureBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local fields: 0 counterText, 1 position.
        super(bindingComponent, root, 2, (ImageView) bindings[1], (TextView) bindings[2], (ViewPager) bindings[3]);
        // These three are base-class fields filled by the super call, so their tags can only be
        // cleared after it.
        this.imageView.setTag(null);
        this.textView.setTag(null);
        this.viewPager.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.pickText = (TextView) bindings[4];
        this.pickText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is in every mask that executeBindings tests, so a full rebind runs every block.
            mDirtyFlags = 0x8L;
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
        if (1 == variableId) {
            setPreviewImage((PreviewImage) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setPreviewImage(@Nullable PreviewImage previewImage) {
        this.mPreviewImage = previewImage;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // fieldId 0 means the whole observable changed. Any other id, or a local field outside 0
        // and 1, returns false, so no rebind is requested.
        if (fieldId != 0 || localFieldId < 0 || localFieldId > 1) {
            return false;
        }
        synchronized (this) {
            // Local field 0 maps to bit 0x1 and field 1 to bit 0x2. For example, a position change
            // sets 0x2, and only the 0xe blocks test that bit.
            mDirtyFlags |= localFieldId == 0 ? 0x1L : 0x2L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PreviewImage preview = this.mPreviewImage;
        String counter = null;
        int page = 0;
        // 0xd covers a counter change, a new host or a full rebind. Registering again moves the
        // listener to the current host's counterText, and a null host registers null, which drops
        // the old listener.
        if ((dirtyFlags & 0xdL) != 0) {
            ObservableField<String> counterText = preview != null ? preview.counterText : null;
            updateRegistration(0, counterText);
            if (counterText != null) {
                counter = counterText.get();
            }
        }
        // 0xe covers a position change, a new host or a full rebind. With no host or no field,
        // page stays 0.
        if ((dirtyFlags & 0xeL) != 0) {
            ObservableInt position = preview != null ? preview.position : null;
            updateRegistration(1, position);
            if (position != null) {
                page = position.get();
            }
        }
        // Only a new host or a full rebind rewires the clicks, the adapter and the page listener.
        // This block runs before the page block below, so on a full rebind setPage acts on a pager
        // that already holds the host's adapter.
        if ((dirtyFlags & 0xcL) != 0) {
            BindData.bindClick(this.imageView, preview, 1);
            BindData.bindClick(this.pickText, preview, 0);
            this.viewPager.setAdapter(preview != null ? preview.pagerAdapter : null);
            BindData.addOnPageChangeListener(this.viewPager, preview);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // counter stays null when there is no host or no field, and that null is passed to
            // setText.
            TextViewBindingAdapter.setText(this.textView, counter);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            BindData.setPage(this.viewPager, page);
        }
    }
}
