/*
 * Binds the CPU scan screen to a CPUScan. On a full bind the back view gets a top margin of the
 * status-bar height, and on a full bind or a new activity its click is bound with id 0. No
 * observable fields are watched, so setActivity and invalidateAll are the only sources of dirty
 * bits.
 */
package com.zaldelix.clean.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zaldelix.clean.BR;
import com.zaldelix.clean.R;
import com.zaldelix.clean.ui.activities.CPUScan;
import com.lhl.databinding.BindData;
import com.lhl.screen.ScreenManager;

/**
 * Binds the CPU scan screen to a CPUScan: back (click 0). Dirty bits: 0x1 the activity, 0x2 full invalidation.
 */
public class ActivityCpuScanBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The ad container is found by id in slot 2; it is exposed publicly and its tag is left as
        // is.
        sViewsWithIds.put(R.id.ad_container, 2);
    }

    private long mDirtyFlags = -1L;
    @NonNull
    private final TextView backText;
    @NonNull
    public final FrameLayout adContainer;
    @Nullable
    private CPUScan activity;

    public ActivityCpuScanBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ActivityCpuScanBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed fields, matching an onFieldChange that always returns false.
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        this.backText = (TextView) bindings[1];
        this.backText.setTag(null);
        this.adContainer = (FrameLayout) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with 0x2, which both blocks in executeBindings check.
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
        if (BR.activity == variableId) {
            setActivity((CPUScan) variable);
            return true;
        }
        return false;
    }

    public void setActivity(@Nullable CPUScan activity) {
        this.activity = activity;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.activity);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Taken and cleared under the lock, so a setActivity during the pass leaves its bit for
        // the next rebind.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            BindData.setTopMargin(this.backText, ScreenManager.getStatusBarHeight());
        }
        // 0x3 is the activity bit 0x1 or the full bit 0x2; a null activity is passed on to
        // bindClick as is.
        if ((dirtyFlags & 0x3L) != 0) {
            BindData.bindClick(this.backText, this.activity, 0);
        }
    }
}
