/*
 * Pushes a SettingActivity's back click, list adapter and version name onto the setting layout. No
 * field is observed, so views change only when setVariable stores a new activity (bit 0x1) or
 * invalidateAll forces a pass (bit 0x2). A later change to what getVersionName returns appears
 * only after one of these.
 */
package com.zaldelix.clean.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldelix.clean.BR;
import com.zaldelix.clean.ui.activities.SettingActivity;
import com.lhl.databinding.BindData;

/**
 * Binds activity_setting to SettingActivity (BR.activity). Views by tag: 1 back (click 0),
 * 2 list, 3 version.
 */
public class ActivitySettingBinding extends ViewDataBinding {
    private final TextView backText;
    private final RecyclerView recyclerView;
    private final TextView versionText;
    @Nullable
    private SettingActivity mActivity;
    /**
     * All bits set until the constructor's invalidateAll replaces them with 0x2.
     */
    private long mDirtyFlags = -1L;

    public ActivitySettingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four tagged slots: the root in 0, then back, list and version text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }

    private ActivitySettingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields, matching onFieldChange always returning false.
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        backText = (TextView) bindings[1];
        backText.setTag(null);
        recyclerView = (RecyclerView) bindings[2];
        recyclerView.setTag(null);
        versionText = (TextView) bindings[3];
        versionText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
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
            // Stores the activity directly, with no separate setter, then marks bit 0x1 and
            // schedules a rebind.
            mActivity = (SettingActivity) variable;
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(BR.activity);
            super.requestRebind();
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear under the lock so a setVariable arriving during the pass queues
            // another one.
            mDirtyFlags = 0;
        }
        SettingActivity activity = mActivity;
        // 0x3 covers both bits, so any pending work rebinds all three views together; a null
        // activity clears the adapter and the version text.
        if ((dirtyFlags & 0x3L) != 0) {
            BindData.bindClick(backText, activity, 0);
            recyclerView.setAdapter(activity == null ? null : activity.adapter);
            TextViewBindingAdapter.setText(versionText, activity == null ? null : activity.getVersionName());
        }
    }
}
