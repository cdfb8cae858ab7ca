/*
 * Shows a VideoCleanCompleted activity's freed size, unit and deleted-video count, watching three
 * observable fields under local ids 0 to 2. Every rebind pass re-registers all three and rewrites
 * the three texts whatever the dirty bits say. The back and done clicks are rebound only when the
 * activity (0x8) or a full pass (0x10) is pending.
 */
package com.zaldelix.clean.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zaldelix.clean.BR;
import com.zaldelix.clean.ui.activities.VideoCleanCompleted;
import com.lhl.databinding.BindData;

/**
 * Binds VideoCleanCompleted: the freed size and unit, the number of videos deleted, and the clicks 0 (back) and
 * 1 (done). Dirty bits: 0x1-0x4 the observed fields, 0x8 the activity, 0x10 a full rebind.
 */
public class ActivityVideoCleanCompletedBinding extends ViewDataBinding {
    @NonNull
    private final TextView back;
    @NonNull
    private final TextView sizeView;
    @NonNull
    private final TextView unitView;
    @NonNull
    private final TextView progressView;
    @NonNull
    private final TextView doneButton;
    @Nullable
    private VideoCleanCompleted activity;
    /**
     * All bits set until invalidateAll narrows it to 0x10.
     */
    private long mDirtyFlags = -1;

    public ActivityVideoCleanCompletedBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six tagged slots: root in 0, then back, size, unit, count and done.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, null));
    }

    private ActivityVideoCleanCompletedBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observed fields: size text, unit text and progress.
        super(bindingComponent, root, 3);
        back = (TextView) bindings[1];
        sizeView = (TextView) bindings[2];
        unitView = (TextView) bindings[3];
        progressView = (TextView) bindings[4];
        doneButton = (TextView) bindings[5];
        for (Object view : bindings) {
            ((View) view).setTag(null);
        }
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
            setActivity((VideoCleanCompleted) variable);
            return true;
        }
        return false;
    }

    public void setActivity(@Nullable VideoCleanCompleted activity) {
        this.activity = activity;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.activity);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (fieldId != BR._all) return false;
        synchronized (this) {
            // Local id n sets bit 1 << n; only ids 0 to 2 are registered, giving 0x1 to 0x4, e.g.
            // the count (id 2) sets 0x4.
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear under the lock so a change during the pass queues another.
            mDirtyFlags = 0;
        }
        VideoCleanCompleted activity = this.activity;
        ObservableField<String> size = activity == null ? null : activity.sizeText;
        ObservableField<String> unit = activity == null ? null : activity.unitText;
        ObservableInt progress = activity == null ? null : activity.progress;
        // Registering on every pass follows the fields of whichever activity is current; a null
        // drops that observer.
        updateRegistration(0, size);
        updateRegistration(1, unit);
        updateRegistration(2, progress);
        // Text setting ignores the dirty bits, so any single field change refreshes all three
        // views.
        TextViewBindingAdapter.setText(sizeView, size == null ? null : size.get());
        TextViewBindingAdapter.setText(unitView, unit == null ? null : unit.get());
        // The count sits between two fixed strings; progress 5 puts 5 there, and no activity or
        // field puts 0.
        TextViewBindingAdapter.setText(progressView, "已清理" + (progress == null ? 0 : progress.get()) + "个视频");
        // 0x18 is the activity or full bit; field changes leave the clicks alone.
        if ((dirtyFlags & 0x18L) != 0) {
            BindData.bindClick(back, activity, 0);
            BindData.bindClick(doneButton, activity, 1);
        }
    }
}
