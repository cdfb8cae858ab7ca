/*
 * Shows the remaining seconds of the image-cleaning countdown and binds back and clean-all clicks
 * to ImageCleaning. The countdown field's changes and setActivity set dirty bits and request a
 * rebind. executeBindings rewrites the countdown text on every pass and rebinds clicks only when
 * the activity changed or everything was invalidated.
 */
package com.zaldelix.clean.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableLong;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zaldelix.clean.BR;
import com.zaldelix.clean.ui.activities.ImageCleaning;
import com.lhl.databinding.BindData;

/**
 * Binds ImageCleaning: the seconds left, and the clicks 0 (back) and 1 (clean all). Dirty bits: 0x1 the
 * countdown, 0x2 the activity, 0x4 a full rebind.
 */
public class ActivityImageCleaningBinding extends ViewDataBinding {
    @NonNull
    private final TextView back;
    @NonNull
    private final TextView countdownView;
    @NonNull
    private final TextView cleanButton;
    @Nullable
    private ImageCleaning activity;
    private long mDirtyFlags = -1;

    public ActivityImageCleaningBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four tagged views are mapped: the root at 0, then back, countdown and clean button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }

    private ActivityImageCleaningBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1);
        back = (TextView) bindings[1];
        countdownView = (TextView) bindings[2];
        cleanButton = (TextView) bindings[3];
        for (Object view : bindings) {
            ((View) view).setTag(null);
        }
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces all bits with 0x4, which is under the 0x6 click mask, so the next pass
            // rebinds everything.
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
            setActivity((ImageCleaning) variable);
            return true;
        }
        return false;
    }

    public void setActivity(@Nullable ImageCleaning activity) {
        this.activity = activity;
        synchronized (this) {
            // 0x2 also falls under the 0x6 click mask.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.activity);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the countdown, is observed. Any other slot or property returns false.
        if (localFieldId != 0 || fieldId != BR._all) return false;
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
            mDirtyFlags = 0;
        }
        ImageCleaning activity = this.activity;
        ObservableLong countdown = activity == null ? null : activity.countdown;
        // Registered on every pass, so swapping the activity moves the listener to the new
        // countdown field.
        updateRegistration(0, countdown);
        // The number is followed by "s": 30 shows as "30s", and no activity shows "0s".
        TextViewBindingAdapter.setText(countdownView, (countdown == null ? 0 : countdown.get()) + "s");
        // 0x6 is activity 0x2 or full 0x4.
        if ((dirtyFlags & 0x6L) != 0) {
            BindData.bindClick(back, activity, 0);
            BindData.bindClick(cleanButton, activity, 1);
        }
    }
}
