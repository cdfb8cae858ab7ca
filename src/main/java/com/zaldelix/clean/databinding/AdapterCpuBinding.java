/*
 * Fills one CPU list row from a CPUInfo. setCpuInfo stores the row and marks bit 0x1.
 * executeBindings then copies its label, value and checked state into the row's views whenever the
 * row or a full invalidation is pending. Nothing on the row is observed, so later edits to the
 * same CPUInfo show only after setCpuInfo or invalidateAll is called again.
 */
package com.zaldelix.clean.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zaldelix.clean.BR;
import com.zaldelix.clean.R;
import com.zaldelix.clean.model.CPUInfo;
import com.zaldelix.clean.ui.widgets.RoundViewGroup;

/**
 * Binds one CPU list row to its CPUInfo: label, value and checked. Dirty bits: 0x1 the row, 0x2 full
 * invalidation.
 */
public class AdapterCpuBinding extends CPUInfoBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // cpu_round gets slot 4 by id alone; it carries no binding expression and is only handed
        // to the base class.
        sViewsWithIds.put(R.id.cpu_round, 4);
    }

    private long mDirtyFlags = -1L;
    @NonNull
    private final CheckBox checkBox;

    public AdapterCpuBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private AdapterCpuBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // With zero local fields no observable is ever registered, which is why onFieldChange
        // always answers false.
        super(bindingComponent, root, 0, (RoundViewGroup) bindings[4], (TextView) bindings[2], (TextView) bindings[1]);
        ((View) bindings[0]).setTag(null);
        this.labelText.setTag(null);
        this.valueText.setTag(null);
        this.checkBox = (CheckBox) bindings[3];
        this.checkBox.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 is full invalidation; together with 0x1 it forms the 0x3 mask in
            // executeBindings.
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
        // Any other variable id is refused with false, so the caller can tell that this layout
        // does not use it.
        if (BR.data == variableId) {
            setCpuInfo((CPUInfo) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setCpuInfo(@Nullable CPUInfo cpuInfo) {
        this.cpuInfo = cpuInfo;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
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
            mDirtyFlags = 0;
        }
        CPUInfo info = this.cpuInfo;
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.labelText, info == null ? null : info.label);
            TextViewBindingAdapter.setText(this.valueText, info == null ? null : info.value);
            // A null row empties both texts and unchecks the box.
            this.checkBox.setChecked(info != null && info.checked);
        }
    }
}
