/*
 * Binds the main dashboard's twenty-three tagged views to MainActivity. Twelve observables fill
 * slots 0 to 11, in the order observables returns them. A change sets that slot's bit, and a new
 * activity or full invalidation sets a bit above them. executeBindings rebinds the wave view
 * listener and all click targets only on those two upper bits, and re-registers and reapplies each
 * dirty slot through apply. apply maps a slot to a view write.
 */
package com.zaldelix.clean.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.Observable;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zaldelix.clean.BR;
import com.zaldelix.clean.ui.activities.MainActivity;
import com.zaldelix.clean.ui.widgets.WaveView;
import com.lhl.databinding.BindData;

/**
 * Binds activity_main to MainActivity (variable id BR.activity). Observable slots 0-11 follow
 * {@link #observables}; dirty bits: 1 << slot for each observable, 0x1000 the activity, 0x2000 all.
 * Views by tag: 1 settings, 2 gauge, 3 status icon, 4 status bar, 5 status text, 6 free space,
 * 7 fast clean, 8/9 images, 10/11 videos, 12 CPU, 13-15 WeChat, 16-18 QQ, 19-21 articles, 22 task centre.
 */
public class ActivityMainBinding extends ViewDataBinding {
    /**
     * Bit 12 sits just above the twelve slot bits 0 to 11, so it never collides with a field
     * change.
     */
    private static final long ACTIVITY = 0x1000L;
    private static final long ALL = 0x2000L;
    private static final int SLOTS = 12;
    /** Click id of each clickable view, by tag. */
    private static final int[][] CLICKS = {{1, 0}, {7, 1}, {8, 2}, {10, 3}, {12, 4}, {19, 5}, {20, 6},
            {21, 7}, {13, 8}, {16, 9}, {22, 10}};

    /**
     * Indexed by layout tag, so views[n] is the view tagged n, and tag 0 is the root.
     */
    private final View[] views;
    private final WaveView waveView;
    @Nullable
    private MainActivity mActivity;
    /**
     * Starts with all bits set. The constructor's invalidateAll replaces it with ALL.
     */
    private long mDirtyFlags = -1L;

    public ActivityMainBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 23 must match the tag range 0 to 22 that CLICKS, apply and textTags index
        // into.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, null, null));
    }

    private ActivityMainBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, SLOTS);
        views = new View[bindings.length];
        for (int i = 0; i < bindings.length; i++) {
            views[i] = (View) bindings[i];
            views[i].setTag(null);
        }
        // Tag 2 is cast to WaveView. It receives both the progress listener and slot 0's target
        // progress.
        waveView = (WaveView) views[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = ALL;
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
            // There is no typed setter, so this is the only way to set the activity.
            mActivity = (MainActivity) variable;
            synchronized (this) {
                mDirtyFlags |= ACTIVITY;
            }
            notifyPropertyChanged(BR.activity);
            super.requestRebind();
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                // Slot n sets bit 1<<n. No range check is done, so only slots 0 to 11 line up with
                // the loop in executeBindings.
                mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    /** The activity's observables, by slot. */
    private static Observable[] observables(MainActivity a) {
        if (a == null) {
            // A null activity gives twelve nulls. Each slot is then unregistered, and apply writes
            // 0 or null into its view.
            return new Observable[SLOTS];
        }
        return new Observable[]{a.progress, a.freeSpace, a.statusIcon, a.statusBackground, a.statusColor,
                a.taskEntryVisibility, a.imageSize, a.videoSize, a.wechatSize, a.wechatUnit, a.qqSize, a.qqUnit};
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MainActivity activity = mActivity;
        // When true, every slot below is reapplied, whatever its own bit.
        boolean all = (dirtyFlags & (ACTIVITY | ALL)) != 0;
        if (all) {
            waveView.setProgressListener(activity);
            for (int[] click : CLICKS) {
                // Pairs of (tag, click id). For example, {19, 5} makes a click on view 19 reach
                // the activity as id 5.
                BindData.bindClick(views[click[0]], activity, click[1]);
            }
        }
        Observable[] obs = observables(activity);
        for (int slot = 0; slot < SLOTS; slot++) {
            // For example, a change in slot 8 sets bit 0x100, so only slot 8 is re-registered and
            // applied, which writes views[14].
            if (all || (dirtyFlags & (1L << slot)) != 0) {
                updateRegistration(slot, obs[slot]);
                apply(slot, obs[slot]);
            }
        }
    }

    private void apply(int slot, Observable value) {
        // The value is read by type before the switch. Fields that are not ObservableInt yield 0,
        // and those that are not ObservableField yield null.
        int number = value instanceof ObservableInt ? ((ObservableInt) value).get() : 0;
        Object object = value instanceof ObservableField ? ((ObservableField<?>) value).get() : null;
        switch (slot) {
            case 0:
                // Slot 0 is an int driving the gauge's target, not a text.
                waveView.setTargetProgress(number);
                break;
            case 1:
                TextViewBindingAdapter.setText((TextView) views[6], (CharSequence) object);
                break;
            case 2:
                ((ImageView) views[3]).setImageDrawable((Drawable) object);
                break;
            case 3:
                views[4].setBackground((Drawable) object);
                break;
            case 4:
                ((TextView) views[5]).setTextColor(number);
                break;
            case 5:
                // The int is passed as a visibility value directly. 0 from a null activity is
                // View.VISIBLE.
                views[22].setVisibility(number);
                break;
            default:
                // slots 6-11: image, video, WeChat number and unit, QQ number and unit
                int[] textTags = {9, 11, 14, 15, 17, 18};
                // Subtracting 6 indexes textTags. For example, slot 9 gives index 3, which is
                // views[15].
                TextViewBindingAdapter.setText((TextView) views[textTags[slot - 6]], (CharSequence) object);
                break;
        }
    }
}
