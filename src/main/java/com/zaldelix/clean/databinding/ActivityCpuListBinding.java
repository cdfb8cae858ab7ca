/*
 * Binds the CPU process list to a CPUList on views held by the CpuListBinding base. Setting the
 * list or changing its selectAllText or checkedCount sets dirty bits and requests a rebind.
 * executeBindings runs only the blocks whose mask meets the taken bits, re-registering each
 * observed field as it reads it. The back view's top margin is applied only on a full bind.
 */
package com.zaldelix.clean.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zaldelix.clean.BR;
import com.zaldelix.clean.R;
import com.zaldelix.clean.ui.activities.CPUList;
import com.lhl.databinding.BindData;
import com.lhl.databinding.widget.RecyclerView;
import com.lhl.screen.ScreenManager;

/**
 * Binds the CPU list to a CPUList: the adapter, the checked count, the select-all label, back (click 0),
 * select all/none (click 1) and clean (click 2). Dirty bits: 0x1 selectAllText, 0x2 checkedCount, 0x4 the
 * screen, 0x8 full invalidation.
 */
public class ActivityCpuListBinding extends CpuListBinding {
    /**
     * Five view ids go straight to slots 6 to 10, found by id rather than by binding tag.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.cpu_header, 6);
        sViewsWithIds.put(R.id.cpu_title, 7);
        sViewsWithIds.put(R.id.cpu_subtitle, 8);
        sViewsWithIds.put(R.id.cpu_hint, 9);
        sViewsWithIds.put(R.id.cpu_divider, 10);
    }

    private long mDirtyFlags = -1L;
    @NonNull
    private final TextView backText;
    @NonNull
    private final TextView cleanText;

    public ActivityCpuListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }

    private ActivityCpuListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observed fields: selectAllText at local id 0 and checkedCount at
        // local id 1.
        super(bindingComponent, root, 2, (ImageView) bindings[6], (RecyclerView) bindings[2],
                (TextView) bindings[7], (TextView) bindings[8], (TextView) bindings[3], (TextView) bindings[4],
                (TextView) bindings[9], (View) bindings[10]);
        ((View) bindings[0]).setTag(null);
        this.backText = (TextView) bindings[1];
        this.backText.setTag(null);
        this.recyclerView.setTag(null);
        this.valueText.setTag(null);
        this.actionText.setTag(null);
        this.cleanText = (TextView) bindings[5];
        this.cleanText.setTag(null);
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
        if (BR.model == variableId) {
            setCpuList((CPUList) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setCpuList(@Nullable CPUList cpuList) {
        this.cpuList = cpuList;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Accepts only local ids 0 and 1 with whole-object notices; id 0 marks 0x1 and id 1 marks
        // 0x2.
        if (fieldId != BR._all || localFieldId > 1) return false;
        synchronized (this) {
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Taken and cleared under the lock so that a change landing during the pass sets bits for
        // the next rebind.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CPUList cpuList = this.cpuList;
        if ((dirtyFlags & 0x8L) != 0) {
            BindData.setTopMargin(this.backText, ScreenManager.getStatusBarHeight());
        }
        // 0xc is the list bit 0x4 or the full bit 0x8. The adapter and the three clicks therefore
        // follow a new CPUList but not a count or label change.
        if ((dirtyFlags & 0xcL) != 0) {
            this.recyclerView.setAdapter(cpuList == null ? null : cpuList.adapter);
            BindData.bindClick(this.backText, cpuList, 0);
            BindData.bindClick(this.actionText, cpuList, 1);
            BindData.bindClick(this.cleanText, cpuList, 2);
        }
        // 0xd is 0x1 | 0x4 | 0x8, so the label is reread for its own change, a new list or a full
        // bind. A null list or field sets the text to null.
        if ((dirtyFlags & 0xdL) != 0) {
            ObservableField<String> label = cpuList == null ? null : cpuList.selectAllText;
            updateRegistration(0, label);
            TextViewBindingAdapter.setText(this.actionText, label == null ? null : label.get());
        }
        // 0xe is 0x2 | 0x4 | 0x8. With checkedCount 3 the text is cpu_checked_count formatted with
        // 3, and a null list or field formats it with 0. A count change alone leaves the label
        // untouched.
        if ((dirtyFlags & 0xeL) != 0) {
            ObservableInt count = cpuList == null ? null : cpuList.checkedCount;
            updateRegistration(1, count);
            TextViewBindingAdapter.setText(this.valueText,
                    getRoot().getResources().getString(R.string.cpu_checked_count, count == null ? 0 : count.get()));
        }
    }
}
