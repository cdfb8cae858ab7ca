/*
 * Shows the total size and its unit on the QQ cleaning screen from two observed fields of
 * QQCleaning. setActivity and field changes set dirty bits and request a rebind. executeBindings
 * rereads only the text whose mask matches, re-registering its field through read.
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

import com.zaldelix.clean.BR;
import com.zaldelix.clean.ui.activities.QQCleaning;

/**
 * Binds QQCleaning (activity_qq_cleaning_qf). Dirty bits: 0x1 totalSize, 0x2 sizeUnit, 0x4 the
 * activity, 0x8 full invalidation.
 */
public class ActivityQqCleaningQfBinding extends ViewDataBinding {
    @NonNull
    public final TextView totalText;
    @NonNull
    public final TextView unitText;
    /**
     * Protected, so subclasses can read the bound activity.
     */
    @Nullable
    protected QQCleaning activity;
    /**
     * Starts with all bits set. The constructor's invalidateAll replaces it with 0x8.
     */
    private long mDirtyFlags = -1L;

    public ActivityQqCleaningQfBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three tagged views: the root at 0, then total and unit.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private ActivityQqCleaningQfBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2);
        totalText = (TextView) bindings[1];
        unitText = (TextView) bindings[2];
        // Clears the tags of the root and both texts.
        for (int i = 0; i < 3; i++) ((View) bindings[i]).setTag(null);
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
            setActivity((QQCleaning) variable);
            return true;
        }
        return false;
    }

    public void setActivity(@Nullable QQCleaning activity) {
        this.activity = activity;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.activity);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No slot range check is done. Slot 0 sets 0x1 and slot 1 sets 0x2.
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    /**
     * Points the slot at the given field, or unregisters it when the field is null, then returns
     * the value or null.
     */
    private String read(int localFieldId, ObservableField<String> field) {
        updateRegistration(localFieldId, field);
        return field == null ? null : field.get();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        QQCleaning activity = this.activity;
        boolean set = activity != null;
        // 0xd is totalSize 0x1, activity 0x4 or full 0x8.
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(totalText, read(0, set ? activity.totalSize : null));
        }
        // 0xe is sizeUnit 0x2, activity 0x4 or full 0x8.
        if ((dirtyFlags & 0xeL) != 0) {
            TextViewBindingAdapter.setText(unitText, read(1, set ? activity.sizeUnit : null));
        }
    }
}
