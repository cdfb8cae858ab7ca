/*
 * Keeps the clean-video screen's views in step with a CleanVideoMain. setActivity or a change in
 * one of its two observed texts sets dirty bits and requests a rebind. executeBindings then takes
 * and clears the bits under the lock and pushes the texts, the list adapter and the two clicks to
 * the views. The constructor's invalidateAll makes the first pass a full bind.
 */
package com.zaldelix.clean.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldelix.clean.BR;
import com.zaldelix.clean.ui.activities.CleanVideoMain;
import com.lhl.databinding.BindData;

/**
 * Binds CleanVideoMain: the title, the oversized-video size, the video list, and the clicks 0 (back) and 1
 * (select videos). Dirty bits: 0x1-0x2 the observed texts, 0x4 the activity, 0x8 a full rebind.
 */
public class ActivityCleanVideoMainBinding extends ViewDataBinding {
    @NonNull
    private final TextView back;
    @NonNull
    private final TextView titleView;
    @NonNull
    private final TextView largeVideoView;
    @NonNull
    private final RecyclerView videoList;
    @NonNull
    private final TextView cleanButton;
    @Nullable
    private CleanVideoMain activity;
    private long mDirtyFlags = -1;

    public ActivityCleanVideoMainBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills six slots from the layout's binding tags; slots 1 to 5 become the five
        // bound views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, null));
    }

    private ActivityCleanVideoMainBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed fields: local id 0 is titleText and local id 1 is
        // largeVideoText, as registered in executeBindings.
        super(bindingComponent, root, 2);
        back = (TextView) bindings[1];
        titleView = (TextView) bindings[2];
        largeVideoView = (TextView) bindings[3];
        videoList = (RecyclerView) bindings[4];
        cleanButton = (TextView) bindings[5];
        for (Object view : bindings) {
            ((View) view).setTag(null);
        }
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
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
            setActivity((CleanVideoMain) variable);
            return true;
        }
        return false;
    }

    public void setActivity(@Nullable CleanVideoMain activity) {
        this.activity = activity;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.activity);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only whole-object notices count (BR._all, which ObservableField.set sends). The local id
        // becomes the bit, so id 0 marks 0x1 and id 1 marks 0x2.
        if (fieldId != BR._all) return false;
        synchronized (this) {
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Taking and clearing the bits in one locked step means a change that lands mid-pass sets
        // new bits for the next rebind instead of being wiped.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CleanVideoMain activity = this.activity;
        ObservableField<String> title = activity == null ? null : activity.titleText;
        ObservableField<String> largeVideo = activity == null ? null : activity.largeVideoText;
        // Registering again on each pass moves the listeners to a new activity's fields; a null
        // field drops the registration.
        updateRegistration(0, title);
        updateRegistration(1, largeVideo);
        // Both texts are pushed on every pass, whatever the bits; a null field or value leaves the
        // earlier text showing.
        if (title != null && title.get() != null) {
            TextViewBindingAdapter.setText(titleView, title.get());
        }
        if (largeVideo != null && largeVideo.get() != null) {
            TextViewBindingAdapter.setText(largeVideoView, largeVideo.get());
        }
        // 0xc is the activity bit 0x4 or the full bit 0x8. setActivity therefore rebinds the
        // adapter and clicks, while a title change (0x1) skips them.
        if ((dirtyFlags & 0xcL) != 0) {
            videoList.setAdapter(activity == null ? null : activity.videoAdapter);
            BindData.bindClick(back, activity, 0);
            BindData.bindClick(cleanButton, activity, 1);
        }
    }
}
