/*
 * Shows the fast-clean result for a FastCleanCompleted. Each of its three observed fields has its
 * own dirty bit and its own block in executeBindings, so a change to one rereads only that view. A
 * new activity (0x8) or a full bind (0x10) rereads all three and rebinds the two clicks. The back
 * view's status-bar top margin is set on a full bind only.
 */
package com.zaldelix.clean.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zaldelix.clean.BR;
import com.zaldelix.clean.R;
import com.zaldelix.clean.ui.activities.FastCleanCompleted;
import com.lhl.databinding.BindData;
import com.lhl.screen.ScreenManager;

/**
 * Binds the fast-clean result to a FastCleanCompleted: freed size, unit, apps stopped, back (click 0) and
 * done (click 1). Dirty bits: 0x1 cleanedSizeText, 0x2 unitText, 0x4 progress, 0x8 the activity, 0x10 full
 * invalidation.
 */
public class ActivityFastCleanCompletedBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Only the ad container is mapped by id, to slot 6; it is public and its tag is left as
        // is.
        sViewsWithIds.put(R.id.ad_container, 6);
    }

    private long mDirtyFlags = -1L;
    @NonNull
    private final TextView backText;
    @NonNull
    private final TextView sizeText;
    @NonNull
    private final TextView unitText;
    @NonNull
    private final TextView countText;
    @NonNull
    private final TextView doneText;
    @NonNull
    public final FrameLayout adContainer;
    @Nullable
    private FastCleanCompleted activity;

    public ActivityFastCleanCompletedBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private ActivityFastCleanCompletedBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observed fields: cleanedSizeText at local id 0, unitText at 1 and progress at 2.
        super(bindingComponent, root, 3);
        ((View) bindings[0]).setTag(null);
        this.backText = (TextView) bindings[1];
        this.backText.setTag(null);
        this.sizeText = (TextView) bindings[2];
        this.sizeText.setTag(null);
        this.unitText = (TextView) bindings[3];
        this.unitText.setTag(null);
        this.countText = (TextView) bindings[4];
        this.countText.setTag(null);
        this.doneText = (TextView) bindings[5];
        this.doneText.setTag(null);
        this.adContainer = (FrameLayout) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces pending bits with 0x10, which every block checks.
            mDirtyFlags = 0x10L;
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
            setActivity((FastCleanCompleted) variable);
            return true;
        }
        return false;
    }

    public void setActivity(@Nullable FastCleanCompleted activity) {
        this.activity = activity;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.activity);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 0 to 2 with whole-object notices map to bits 0x1, 0x2 and 0x4 by shifting; higher
        // ids are refused.
        if (fieldId != BR._all || localFieldId > 2) return false;
        synchronized (this) {
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taken and cleared under the lock so bits set during the pass survive for the next
            // rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FastCleanCompleted activity = this.activity;
        if ((dirtyFlags & 0x10L) != 0) {
            BindData.setTopMargin(this.backText, ScreenManager.getStatusBarHeight());
        }
        // 0x18 is the activity or full bit, so the clicks are not rebound on a text change.
        if ((dirtyFlags & 0x18L) != 0) {
            BindData.bindClick(this.backText, activity, 0);
            BindData.bindClick(this.doneText, activity, 1);
        }
        // 0x19 is 0x1 | 0x8 | 0x10, so the size text follows its own field, a new activity or a
        // full bind. It is set to null when the field is null.
        if ((dirtyFlags & 0x19L) != 0) {
            ObservableField<String> size = activity == null ? null : activity.cleanedSizeText;
            updateRegistration(0, size);
            TextViewBindingAdapter.setText(this.sizeText, size == null ? null : size.get());
        }
        // 0x1a swaps in the unit bit 0x2 for the same pattern.
        if ((dirtyFlags & 0x1aL) != 0) {
            ObservableField<String> unit = activity == null ? null : activity.unitText;
            updateRegistration(1, unit);
            TextViewBindingAdapter.setText(this.unitText, unit == null ? null : unit.get());
        }
        // 0x1c adds the progress bit 0x4. With progress 7 the text is fast_clean_count formatted
        // with 7, and a null activity or field formats it with 0.
        if ((dirtyFlags & 0x1cL) != 0) {
            ObservableInt progress = activity == null ? null : activity.progress;
            updateRegistration(2, progress);
            TextViewBindingAdapter.setText(this.countText,
                    getRoot().getResources().getString(R.string.fast_clean_count, progress == null ? 0 : progress.get()));
        }
    }
}
