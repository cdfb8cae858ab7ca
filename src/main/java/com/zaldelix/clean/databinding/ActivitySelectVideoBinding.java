/*
 * Connects a SelectVideo activity to the video layout: back view, video list and delete button.
 * setActivity sets bit 0x2 and requests a rebind, while the delete text, observed as local id 0,
 * sets bit 0x1 on change. Each pass takes and clears the bits under the lock, always refreshes the
 * delete text, and reattaches the adapter and clicks only for an activity change or a full pass.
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
import com.zaldelix.clean.ui.activities.SelectVideo;
import com.lhl.databinding.BindData;

/**
 * Binds SelectVideo: the video grid, the delete button's text, and the clicks 0 (back) and 1 (delete).
 * Dirty bits: 0x1 the delete text, 0x2 the activity, 0x4 a full rebind.
 */
public class ActivitySelectVideoBinding extends ViewDataBinding {
    @NonNull
    private final TextView back;
    @NonNull
    private final RecyclerView list;
    @NonNull
    private final TextView deleteButton;
    @Nullable
    private SelectVideo activity;
    /**
     * Every bit set at first; invalidateAll in the constructor narrows it to 0x4.
     */
    private long mDirtyFlags = -1;

    public ActivitySelectVideoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots, all found by tag: the root in 0, then back, list and delete button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }

    private ActivitySelectVideoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A single observed field, the delete text, later held as local id 0.
        super(bindingComponent, root, 1);
        back = (TextView) bindings[1];
        list = (RecyclerView) bindings[2];
        deleteButton = (TextView) bindings[3];
        // Binding tags are cleared from every mapped view before setRootTag marks the root.
        for (Object view : bindings) {
            ((View) view).setTag(null);
        }
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces pending bits, since the full pass they trigger already covers them.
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
            setActivity((SelectVideo) variable);
            return true;
        }
        return false;
    }

    public void setActivity(@Nullable SelectVideo activity) {
        this.activity = activity;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.activity);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local id 0 reporting a whole-value change marks the text dirty; anything else is
        // rejected.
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
            // Taking and clearing together lets changes during the pass set bits for another pass.
            mDirtyFlags = 0;
        }
        SelectVideo activity = this.activity;
        ObservableField<String> deleteText = activity == null ? null : activity.deleteText;
        // Re-registered every pass so the current activity's field is the one observed; null
        // unregisters.
        updateRegistration(0, deleteText);
        // With no field or a null value, the previous button text stays.
        if (deleteText != null && deleteText.get() != null) {
            TextViewBindingAdapter.setText(deleteButton, deleteText.get());
        }
        // 0x6 covers the activity and full bits; a text change alone leaves adapter and clicks
        // untouched.
        if ((dirtyFlags & 0x6L) != 0) {
            list.setAdapter(activity == null ? null : activity.adapter);
            BindData.bindClick(back, activity, 0);
            BindData.bindClick(deleteButton, activity, 1);
        }
    }
}
