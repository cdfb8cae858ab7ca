/*
 * Binds the home screen to a HomeFragment. Eleven click indexes and the wave view's progress
 * listener go to the fragment, and twelve observables are kept on views slot by slot. The slot
 * number is both the registration id and the dirty-bit position, so a change on slot n sets 1 << n
 * and executeBindings reapplies only that slot through apply. A new fragment (0x1000) or full
 * invalidate (0x2000) sets all, which rebinds the clicks and re-registers and reapplies every slot
 * against the new fragment's fields.
 */
package com.zaldelix.clean.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.Observable;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zaldelix.clean.BR;
import com.zaldelix.clean.ui.fragments.HomeFragment;
import com.zaldelix.clean.ui.widgets.MediumTextView;
import com.zaldelix.clean.ui.widgets.WaveView;
import com.lhl.databinding.BindData;

/**
 * Binds fragment_home to HomeFragment (variable id BR.activity). Observable slots 0-11 follow
 * {@link #observables}; dirty bits: 1 << slot for each observable, 0x1000 the fragment, 0x2000 all.
 */
public class FragmentHomeBinding extends FragmentCleanBinding {
    /**
     * 1 << 12, the first bit above the twelve slot bits 0x1 to 0x800.
     */
    private static final long FRAGMENT = 0x1000L;
    private static final long ALL = 0x2000L;
    private static final int SLOTS = 12;

    private long mDirtyFlags = -1L;

    public FragmentHomeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirty-seven tagged views map to indexes 0 to 36; the base receives only 1 to 36.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 37, null, null));
    }

    private FragmentHomeBinding(DataBindingComponent bindingComponent, View root, Object[] b) {
        super(bindingComponent, root, SLOTS, (FrameLayout) b[1], (ImageView) b[2], (ImageView) b[3],
                (ImageView) b[4], (ImageView) b[5], (ImageView) b[6], (ImageView) b[7], (ImageView) b[8],
                (ImageView) b[9], (ImageView) b[10], (ImageView) b[11], (ImageView) b[12], (LinearLayout) b[13],
                (TextView) b[14], (MediumTextView) b[15], (TextView) b[16], (TextView) b[17], (TextView) b[18],
                (TextView) b[19], (TextView) b[20], (TextView) b[21], (TextView) b[22], (MediumTextView) b[23],
                (MediumTextView) b[24], (MediumTextView) b[25], (MediumTextView) b[26], (View) b[27],
                (LinearLayout) b[28], (LinearLayout) b[29], (LinearLayout) b[30], (LinearLayout) b[31],
                (LinearLayout) b[32], (ConstraintLayout) b[33], (ConstraintLayout) b[34], (ConstraintLayout) b[35],
                (WaveView) b[36]);
        for (Object view : b) {
            ((View) view).setTag(null);
        }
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
        // The fragment arrives under the BR.activity id, and setFragment reports the change under
        // that same id.
        if (BR.activity == variableId) {
            setFragment((HomeFragment) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setFragment(@Nullable HomeFragment fragment) {
        this.fragment = fragment;
        synchronized (this) {
            mDirtyFlags |= FRAGMENT;
        }
        notifyPropertyChanged(BR.activity);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any whole-object change sets 1 << localFieldId. With slots 0 to 11 registered, a change
        // on slot 5 (taskEntryVisibility), for example, sets 0x20.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    /** The fragment's observables, by slot. */
    private static Observable[] observables(HomeFragment f) {
        // With no fragment the array is all nulls, so every slot unregisters and apply receives
        // null.
        if (f == null) {
            return new Observable[SLOTS];
        }
        return new Observable[]{f.usedPercent, f.availableSize, f.storageIcon, f.barDrawable, f.barColor,
                f.taskEntryVisibility, f.imageSize, f.videoSize, f.wechatSize, f.wechatUnit, f.qqSize, f.qqUnit};
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HomeFragment f = fragment;
        // all is true when the fragment or everything changed; changes to single slots skip the
        // click rebinding below.
        boolean all = (dirtyFlags & (FRAGMENT | ALL)) != 0;
        if (all) {
            // The fragment also becomes the wave view's progress listener; with no fragment, null
            // is passed.
            waveView.setProgressListener(f);
            // Each view gets a fixed click index from 0 to 10, in the order below.
            BindData.bindClick(hintText, f, 0);
            BindData.bindClick(primaryText, f, 1);
            BindData.bindClick(cardTop, f, 2);
            BindData.bindClick(cardBottom, f, 3);
            BindData.bindClick(cardMiddle, f, 4);
            BindData.bindClick(rowThird, f, 5);
            BindData.bindClick(rowFourth, f, 6);
            BindData.bindClick(rowFifth, f, 7);
            BindData.bindClick(rowFirst, f, 8);
            BindData.bindClick(rowSecond, f, 9);
            BindData.bindClick(countText, f, 10);
        }
        Observable[] obs = observables(f);
        for (int slot = 0; slot < SLOTS; slot++) {
            // For example, dirtyFlags 0x24 reapplies only slots 2 (storageIcon) and 5
            // (taskEntryVisibility).
            if (all || (dirtyFlags & (1L << slot)) != 0) {
                updateRegistration(slot, obs[slot]);
                apply(slot, obs[slot]);
            }
        }
    }

    private void apply(int slot, Observable value) {
        // Reads whichever type the slot holds: ints come from ObservableInt and objects from
        // ObservableField. A null or other type gives 0 and null.
        int number = value instanceof ObservableInt ? ((ObservableInt) value).get() : 0;
        Object object = value instanceof ObservableField ? ((ObservableField<?>) value).get() : null;
        switch (slot) {
            case 0:
                // Slot 0, usedPercent, drives the wave view's target progress.
                waveView.setTargetProgress(number);
                break;
            case 1:
                TextViewBindingAdapter.setText(subtitleText, (CharSequence) object);
                break;
            case 2:
                iconTop.setImageDrawable((android.graphics.drawable.Drawable) object);
                break;
            case 3:
                divider.setBackground((android.graphics.drawable.Drawable) object);
                break;
            case 4:
                // Slot 4 is an int colour, so a missing barColor becomes 0 (transparent).
                summaryText.setTextColor(number);
                break;
            case 5:
                // Slot 5 passes the raw int as the visibility; a missing field gives 0, which is
                // View.VISIBLE.
                countText.setVisibility(number);
                break;
            case 6:
                TextViewBindingAdapter.setText(labelText, (CharSequence) object);
                break;
            case 7:
                TextViewBindingAdapter.setText(valueText, (CharSequence) object);
                break;
            case 8:
                TextViewBindingAdapter.setText(statusText, (CharSequence) object);
                break;
            case 9:
                TextViewBindingAdapter.setText(detailText, (CharSequence) object);
                break;
            case 10:
                TextViewBindingAdapter.setText(sizeText, (CharSequence) object);
                break;
            default:
                // Slot 11, qqUnit, is the only slot that reaches the default branch.
                TextViewBindingAdapter.setText(unitText, (CharSequence) object);
                break;
        }
    }
}
