/*
 * Binds a VideoCleaning activity to its cleaning layout, where the remaining-seconds countdown is
 * an ObservableLong watched under local id 0. Each pass writes that count into textMain with an s
 * suffix, whatever the dirty bits. Four plain layout views are found by id and handed to the
 * superclass together with the two tagged text views; only the back view is kept here. Back and
 * clean-all clicks are rebound only when the activity or a full pass is pending.
 */
package com.zaldelix.clean.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableLong;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zaldelix.clean.BR;
import com.zaldelix.clean.R;
import com.zaldelix.clean.ui.activities.VideoCleaning;
import com.zaldelix.clean.ui.widgets.MediumTextView;
import com.zaldelix.clean.ui.widgets.SVGA;
import com.lhl.databinding.BindData;

/**
 * Binds VideoCleaning: the seconds left in textMain, and the clicks 0 (back) and 1 (clean all, textBottom).
 * Dirty bits: 0x1 the countdown, 0x2 the activity, 0x4 a full rebind.
 */
public class ActivityVideoCleaningBindingImpl extends ActivityVideoCleaningBinding {
    /**
     * Id-mapped views fill slots 4 to 7 of the bindings array, after the tagged slots 0 to 3.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.video_clean_frame, 4);
        sViewsWithIds.put(R.id.video_clean_svga, 5);
        sViewsWithIds.put(R.id.video_clean_panel, 6);
        sViewsWithIds.put(R.id.video_clean_hint, 7);
    }

    @NonNull
    private final TextView back;
    /**
     * Every bit set until invalidateAll replaces it with 0x4.
     */
    private long mDirtyFlags = -1;

    public ActivityVideoCleaningBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private ActivityVideoCleaningBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 4 to 7 and the tagged views in 2 and 3 go to the superclass; slot 1, the back
        // view, stays here.
        super(bindingComponent, root, 1, (FrameLayout) bindings[4], (SVGA) bindings[5], (LinearLayout) bindings[6],
                (TextView) bindings[7], (MediumTextView) bindings[2], (TextView) bindings[3]);
        back = (TextView) bindings[1];
        for (Object view : bindings) {
            ((View) view).setTag(null);
        }
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs; the full pass covers any partial bits.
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
            setVideo((VideoCleaning) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setVideo(@Nullable VideoCleaning video) {
        this.video = video;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.activity);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Accepts only local id 0 with field id 0; anything else returns false and leaves the
        // flags.
        if (localFieldId != 0 || fieldId != 0) return false;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Read and zeroed together so a tick during the pass sets bits for the next one.
            mDirtyFlags = 0;
        }
        VideoCleaning video = this.video;
        ObservableLong remaining = video == null ? null : video.remainingSeconds;
        // Re-registered each pass so the countdown of the current activity is followed; a null
        // activity drops the observer.
        updateRegistration(0, remaining);
        // Runs on every pass: 42 seconds shows 42s, and no activity or field shows 0s.
        TextViewBindingAdapter.setText(textMain, (remaining == null ? 0 : remaining.get()) + "s");
        // 0x6 is the activity or full bit; a countdown tick alone leaves the clicks as they are.
        if ((dirtyFlags & 0x6L) != 0) {
            BindData.bindClick(back, video, 0);
            BindData.bindClick(textBottom, video, 1);
        }
    }
}
