/*
 * Shows the fast-cleaning countdown for a FastCleaning. setActivity and changes to its
 * countdownSeconds set dirty bits and request a rebind. executeBindings applies the status-bar top
 * margin on a full bind and binds the back and clean-all clicks when the activity changes. It
 * reformats the seconds text on any pass with bits set, registering for the current activity's
 * countdownSeconds as it does.
 */
package com.zaldelix.clean.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableLong;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zaldelix.clean.BR;
import com.zaldelix.clean.R;
import com.zaldelix.clean.ui.activities.FastCleaning;
import com.lhl.databinding.BindData;
import com.lhl.screen.ScreenManager;

/**
 * Binds the fast-cleaning screen to a FastCleaning: the seconds left, back (click 0) and clean all (click 1).
 * Dirty bits: 0x1 countdownSeconds, 0x2 the activity, 0x4 full invalidation.
 */
public class ActivityFastCleaningBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The ad container is mapped by id to slot 4; it is public and its tag is left as is.
        sViewsWithIds.put(R.id.ad_container, 4);
    }

    private long mDirtyFlags = -1L;
    @NonNull
    private final TextView backText;
    @NonNull
    private final TextView countdownText;
    @NonNull
    private final TextView cleanAllText;
    @NonNull
    public final FrameLayout adContainer;
    @Nullable
    private FastCleaning activity;

    public ActivityFastCleaningBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private ActivityFastCleaningBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field: countdownSeconds at local id 0.
        super(bindingComponent, root, 1);
        ((View) bindings[0]).setTag(null);
        this.backText = (TextView) bindings[1];
        this.backText.setTag(null);
        this.countdownText = (TextView) bindings[2];
        this.countdownText.setTag(null);
        this.cleanAllText = (TextView) bindings[3];
        this.cleanAllText.setTag(null);
        this.adContainer = (FrameLayout) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces pending bits with 0x4, the one bit every block checks.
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
            setActivity((FastCleaning) variable);
            return true;
        }
        return false;
    }

    public void setActivity(@Nullable FastCleaning activity) {
        this.activity = activity;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.activity);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local id 0 with a whole-object notice marks 0x1; ObservableLong.set sends that
        // notice.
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
        // Taken and cleared under the lock so a tick that lands during the pass sets 0x1 for the
        // next rebind.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FastCleaning activity = this.activity;
        if ((dirtyFlags & 0x4L) != 0) {
            BindData.setTopMargin(this.backText, ScreenManager.getStatusBarHeight());
        }
        // 0x6 is the activity bit 0x2 or the full bit 0x4; a seconds change alone leaves the
        // clicks as they were.
        if ((dirtyFlags & 0x6L) != 0) {
            BindData.bindClick(this.backText, activity, 0);
            BindData.bindClick(this.cleanAllText, activity, 1);
        }
        // 0x7 covers every bit. With countdownSeconds 30 the text is fast_clean_seconds formatted
        // with 30L, and a null activity or field formats it with 0L, keeping the argument a long.
        if ((dirtyFlags & 0x7L) != 0) {
            ObservableLong seconds = activity == null ? null : activity.countdownSeconds;
            updateRegistration(0, seconds);
            TextViewBindingAdapter.setText(this.countdownText,
                    getRoot().getResources().getString(R.string.fast_clean_seconds, seconds == null ? 0L : seconds.get()));
        }
    }
}
