/*
 * Keeps the seven text views of the WeiXin scan screen in step with a WeiXinScan activity.
 * setActivity stores the activity and sets bit 0x40. A change in one of its six observed fields
 * sets that field's bit through onFieldChange. executeBindings later redraws only the views whose
 * mask meets a set bit. Each field is read through read, which re-registers its slot, so
 * observation follows whichever activity is current.
 */
package com.zaldelix.clean.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zaldelix.clean.BR;
import com.zaldelix.clean.R;
import com.zaldelix.clean.ui.activities.WeiXinScan;
import com.lhl.databinding.BindData;

/**
 * Binds WeiXinScan (activity_wei_xin_scan_qf). Dirty bits: 0x1-0x20 the observed fields (totalSize,
 * sizeUnit, imageSize, videoSize, otherSize, scanned), 0x40 the activity, 0x80 full invalidation.
 */
public class ActivityWeiXinScanQfBinding extends ViewDataBinding {
    @NonNull
    public final TextView back;
    @NonNull
    public final TextView totalText;
    @NonNull
    public final TextView unitText;
    @NonNull
    public final TextView imageText;
    @NonNull
    public final TextView videoText;
    @NonNull
    public final TextView otherText;
    @NonNull
    public final TextView cleanButton;
    @Nullable
    protected WeiXinScan activity;
    /**
     * The constructor's invalidateAll replaces this -1 with 0x80 before any pass runs.
     */
    private long mDirtyFlags = -1L;

    public ActivityWeiXinScanQfBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, null));
    }

    private ActivityWeiXinScanQfBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Six local field slots, ids 0 to 5: the five text fields and the scanned flag.
        super(bindingComponent, root, 6);
        ((View) bindings[0]).setTag(null);
        back = (TextView) bindings[1];
        totalText = (TextView) bindings[2];
        unitText = (TextView) bindings[3];
        imageText = (TextView) bindings[4];
        videoText = (TextView) bindings[5];
        otherText = (TextView) bindings[6];
        cleanButton = (TextView) bindings[7];
        for (int i = 1; i < 8; i++) ((View) bindings[i]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x80 is in every mask in executeBindings, so one full pass redraws all the
            // views.
            mDirtyFlags = 0x80L;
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
            setActivity((WeiXinScan) variable);
            return true;
        }
        return false;
    }

    public void setActivity(@Nullable WeiXinScan activity) {
        this.activity = activity;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.activity);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only whole-object change notices count; any other notice returns false and redraws
        // nothing.
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            // Slot n sets bit 1<<n. For example, an imageSize change (slot 2) sets 0x4, which only
            // the 0xc4 mask matches, so only imageText is redrawn.
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    private String read(int localFieldId, ObservableField<String> field) {
        // Registering before reading makes later changes of this field call onFieldChange. A null
        // field drops the slot's old listener and yields null, which blanks the text.
        updateRegistration(localFieldId, field);
        return field == null ? null : field.get();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copying and clearing under the lock keeps any bits raised during the pass for the next
        // one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        WeiXinScan activity = this.activity;
        boolean set = activity != null;
        // Each mask is 0xc0 plus the field's own bit, so 0xc1 fires on a new activity, a full
        // invalidation or a totalSize change.
        if ((dirtyFlags & 0xc1L) != 0) {
            TextViewBindingAdapter.setText(totalText, read(0, set ? activity.totalSize : null));
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            TextViewBindingAdapter.setText(unitText, read(1, set ? activity.sizeUnit : null));
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            TextViewBindingAdapter.setText(imageText, read(2, set ? activity.imageSize : null));
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            TextViewBindingAdapter.setText(videoText, read(3, set ? activity.videoSize : null));
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            TextViewBindingAdapter.setText(otherText, read(4, set ? activity.otherSize : null));
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            ObservableBoolean scanned = set ? activity.scanned : null;
            updateRegistration(5, scanned);
            // Until an activity with a true scanned flag exists, the button shows the scanning
            // text.
            cleanButton.setText(scanned != null && scanned.get() ? R.string.junk_clean_now : R.string.junk_scanning);
        }
        // Click targets depend only on the activity, so field changes never rebind them.
        if ((dirtyFlags & 0xc0L) != 0) {
            BindData.bindClick(back, activity, 0);
            BindData.bindClick(cleanButton, activity, 1);
        }
    }
}
