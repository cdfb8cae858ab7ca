/*
 * Drives the guide screen's ViewPager from a Guide. setGuide or a pageIndex change sets dirty bits
 * and asks for a rebind. When the guide itself changed, executeBindings hands the pager the
 * guide's pagerAdapter and registers the guide as page-change listener. In every pass with bits
 * set it moves the pager to pageIndex, after the adapter so the page lands on the current adapter.
 */
package com.zaldelix.clean.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableInt;

import com.zaldelix.clean.BR;
import com.zaldelix.clean.ui.activities.Guide;
import com.lhl.databinding.BindData;
import com.lhl.databinding.widget.ViewPager;

/**
 * Binds activity_guide to Guide: the pager shows its pagerAdapter at pageIndex and reports page
 * changes to it. Dirty bits: 0x1 pageIndex, 0x2 the guide, 0x4 full invalidate.
 */
public class ActivityGuideBinding extends GuideBinding<Guide> {
    @NonNull
    private final FrameLayout rootLayout;
    private long mDirtyFlags = -1L;

    public ActivityGuideBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 0 is the root FrameLayout and slot 1 the ViewPager; no views are mapped by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    private ActivityGuideBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field: pageIndex.
        super(bindingComponent, root, 1, (ViewPager) bindings[1]);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.viewPager.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces pending bits with 0x4, which both blocks check.
            mDirtyFlags = 0x4L;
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
        if (BR.activity == variableId) {
            setGuide((Guide) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setGuide(@Nullable Guide guide) {
        this.guide = guide;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.activity);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Accepts only local id 0, pageIndex, with BR._all, the id ObservableInt.set notifies
        // with.
        if (localFieldId == 0 && fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Guide guide = this.guide;
        // 0x6 is the guide bit 0x2 or the full bit 0x4; a page change alone (0x1) keeps the
        // adapter and listener.
        if ((dirtyFlags & 0x6L) != 0) {
            viewPager.setAdapter(guide == null ? null : guide.pagerAdapter);
            BindData.addOnPageChangeListener(viewPager, guide);
        }
        // A null guide or pageIndex selects page 0; registering again drops the previous guide's
        // pageIndex listener.
        if ((dirtyFlags & 0x7L) != 0) {
            ObservableInt pageIndex = guide == null ? null : guide.pageIndex;
            updateRegistration(0, pageIndex);
            BindData.setPage(viewPager, pageIndex == null ? 0 : pageIndex.get());
        }
    }
}
