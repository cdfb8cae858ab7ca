/*
 * Keeps a splash screen's progress bar, status text and visibility in step with three observables
 * exposed by a Splash object. setSplash or invalidateAll set dirty bits and queue a rebind, and a
 * change in any registered observable sets that observable's own bit through onFieldChange.
 * executeBindings then snapshots and clears the bits, re-registers and reads only the observables
 * whose masks match, and pushes their values to the views.
 */
package com.zaldelix.mote.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zaldelix.mote.ui.activities.Splash;

public class SplashActivityBinding extends SplashBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final ProgressBar progressBar;
    @NonNull
    private final TextView statusText;

    private long mDirtyFlags;

    public SplashActivityBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // With sViewsWithIds null, each of the 4 slots comes from a layout tag; slot 1 becomes the
        // base class's contentView and slots 0, 2 and 3 the fields below.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    private SplashActivityBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // 3 local fields match the three observable slots 0 to 2 that updateRegistration and
        // onFieldChange use.
        super(dataBindingComponent, view, 3, (View) bindings[1]);
        mDirtyFlags = -1L;
        contentView.setTag(null);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        progressBar = (ProgressBar) bindings[2];
        progressBar.setTag(null);
        statusText = (TextView) bindings[3];
        statusText.setTag(null);
        setRootTag(view);
        // Replaces the all-ones starting flags with the full-rebind bit 16, which every mask in
        // executeBindings includes.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int i, Object mData, int j) {
        // The slot number is the one given to updateRegistration, so each case casts to the
        // observable type registered in that slot; unknown slots report no change.
        switch (i) {
            default: return false;

            case 0:
                return onChangeProgress((ObservableInt) mData, j);

            case 1:
                return onChangeActivityVisible((ObservableInt) mData, j);

            case 2:
                return onChangeStatusText((ObservableField) mData, j);
        }
    }

    private boolean onChangeProgress(ObservableInt observableint, int i) {
        // Only property id 0, the whole-value change an ObservableInt or ObservableField reports,
        // marks the view dirty; returning true lets the base class schedule a rebind.
        if (i == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
                return true;
            }
        } else {
            return false;
        }
    }

    private boolean onChangeActivityVisible(ObservableInt observableint, int i) {
        if (i == 0) {
            synchronized (this) {
                mDirtyFlags |= 2L;
                return true;
            }
        } else {
            return false;
        }
    }

    private boolean onChangeStatusText(ObservableField observablefield, int i) {
        if (i == 0) {
            synchronized (this) {
                mDirtyFlags |= 4L;
                return true;
            }
        } else {
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        long l1;

        int progress;
        int visibility;
        String text;

        // Snapshot and reset under the lock so a change that lands mid-pass is kept for the next
        // pass.
        synchronized (this) {
            l1 = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        Splash splash = this.splash;

        // Bits 0-2 mark the observables, bit 3 the splash variable, bit 4 a full rebind.
        progress = 0;
        // These defaults apply when splash or an observable is null: progress 0, visibility 0
        // (View.VISIBLE) and a null text.
        visibility = 0;
        text = null;
        if ((31L & l1) != 0) {
            // Each mask is the observable's bit plus 8 and 16: 25 = 16+8+1, 26 = 16+8+2, 28 =
            // 16+8+4. If only loadingText changes, the flags are 4, so only the 28 block runs and
            // progress and visibility are neither re-read nor reapplied.
            if ((25L & l1) != 0) {
                ObservableInt mData;
                if (splash != null) mData = splash.progress;
                else mData = null;
                // Moves the slot 0 listener to the current splash's observable, or drops it when
                // that is null, so a replaced Splash stops driving this binding.
                updateRegistration(0, mData);
                if (mData != null) progress = mData.get();
            }
            if ((26L & l1) != 0) {
                ObservableInt observableData;
                if (splash != null) observableData = splash.dialogVisibility;
                else observableData = null;
                updateRegistration(1, observableData);
                if (observableData != null) visibility = observableData.get();
            }

            if ((28L & l1) != 0) {
                ObservableField observableField;
                if (splash != null) observableField = splash.loadingText;
                else observableField = null;
                updateRegistration(2, observableField);
                if (observableField != null) text = (String) observableField.get();
            }
        }

        // One visibility value drives all three views together.
        if ((26L & l1) != 0) {
            contentView.setVisibility(visibility);
            progressBar.setVisibility(visibility);
            statusText.setVisibility(visibility);
        }
        if ((25L & l1) != 0) progressBar.setProgress(progress);
        if ((28L & l1) != 0) TextViewBindingAdapter.setText(statusText, text);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int i, @Nullable Object obj) {
        // 1 is the id of the splash variable; other ids return false.
        if (1 == i) {
            setSplash((Splash) obj);
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void setSplash(@Nullable Splash splash) {
        this.splash = splash;
        synchronized (this) {
            mDirtyFlags |= 8L;
        }
        // Uses the same id 1 as setVariable, so property observers are told before the rebind is
        // queued.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
}
