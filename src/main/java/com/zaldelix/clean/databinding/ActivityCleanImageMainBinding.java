/*
 * Binds the image-clean screen to its activity: four observable texts, two list adapters and three
 * clicks. Setting the activity or changing an observed text sets dirty bits and requests a rebind.
 * executeBindings takes and clears the bits, moves the listeners to the current fields, and
 * rewrites the texts on each pass. Adapters and clicks are set again only after the activity
 * changes or all is invalidated.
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
import com.zaldelix.clean.ui.activities.CleanImageMain;
import com.lhl.databinding.BindData;

/**
 * Binds CleanImageMain: the photo size, the photo, oversized-photo and screenshot counts, the two preview lists,
 * and the clicks 0 (back), 1 (photos) and 2 (screenshots). Dirty bits: 0x1-0x8 the observed texts, 0x10 the
 * activity, 0x20 a full rebind.
 */
public class ActivityCleanImageMainBinding extends ViewDataBinding {
    @NonNull
    private final TextView back;
    @NonNull
    private final TextView sizeView;
    @NonNull
    private final TextView photoCountView;
    @NonNull
    private final TextView largePhotoView;
    @NonNull
    private final RecyclerView photoList;
    @NonNull
    private final TextView photoButton;
    @NonNull
    private final TextView screenshotTitleView;
    @NonNull
    private final RecyclerView screenshotList;
    @NonNull
    private final TextView screenshotButton;
    @Nullable
    private CleanImageMain activity;
    /**
     * The starting value is replaced with 0x20 by invalidateAll in the constructor, before any
     * binding runs.
     */
    private long mDirtyFlags = -1;

    public ActivityCleanImageMainBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings is asked for 10 slots, and the fields below take slots 1 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, null));
    }

    private ActivityCleanImageMainBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable slots, matching registration ids 0 to 3 in
        // executeBindings.
        super(bindingComponent, root, 4);
        back = (TextView) bindings[1];
        sizeView = (TextView) bindings[2];
        photoCountView = (TextView) bindings[3];
        largePhotoView = (TextView) bindings[4];
        photoList = (RecyclerView) bindings[5];
        photoButton = (TextView) bindings[6];
        screenshotTitleView = (TextView) bindings[7];
        screenshotList = (RecyclerView) bindings[8];
        screenshotButton = (TextView) bindings[9];
        for (Object view : bindings) {
            ((View) view).setTag(null);
        }
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, but pending bits are not lost in effect, since 0x20
            // alone passes the 0x30 test and every text is rewritten on each pass anyway.
            mDirtyFlags = 0x20L;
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
            setActivity((CleanImageMain) variable);
            return true;
        }
        return false;
    }

    public void setActivity(@Nullable CleanImageMain activity) {
        this.activity = activity;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.activity);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Setting an ObservableField notifies with BR._all. For example, setting largePhotoText
        // (slot 2) sets bit 0x4.
        if (fieldId != BR._all) return false;
        synchronized (this) {
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The bits are read and cleared under the lock, so a change during binding sets fresh
            // bits and asks for another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CleanImageMain activity = this.activity;
        ObservableField<String> size = activity == null ? null : activity.sizeText;
        ObservableField<String> photoCount = activity == null ? null : activity.photoCountText;
        ObservableField<String> largePhoto = activity == null ? null : activity.largePhotoText;
        ObservableField<String> screenshotTitle = activity == null ? null : activity.screenshotTitle;
        // Each id matches a dirty bit. A null field drops the listener left on a previous
        // activity's field.
        updateRegistration(0, size);
        updateRegistration(1, photoCount);
        updateRegistration(2, largePhoto);
        updateRegistration(3, screenshotTitle);
        // Unlike the other texts, the photo count is always written; with no activity or no value
        // it shows a count of 0.
        String count = photoCount == null ? null : photoCount.get();
        TextViewBindingAdapter.setText(photoCountView, "照片（" + (count == null ? "0" : count) + "）");
        setText(sizeView, size);
        setText(largePhotoView, largePhoto);
        setText(screenshotTitleView, screenshotTitle);
        // An observed text change alone (0x1 to 0x8) skips resetting the adapters and click
        // bindings.
        if ((dirtyFlags & 0x30L) != 0) {
            photoList.setAdapter(activity == null ? null : activity.photoAdapter);
            screenshotList.setAdapter(activity == null ? null : activity.screenshotAdapter);
            BindData.bindClick(back, activity, 0);
            BindData.bindClick(photoButton, activity, 1);
            BindData.bindClick(screenshotButton, activity, 2);
        }
    }

    /** Keeps the layout's placeholder until the field has a value. */
    private static void setText(TextView view, ObservableField<String> field) {
        // A field later set back to null leaves the last shown text in place rather than clearing
        // it.
        if (field != null && field.get() != null) {
            TextViewBindingAdapter.setText(view, field.get());
        }
    }
}
