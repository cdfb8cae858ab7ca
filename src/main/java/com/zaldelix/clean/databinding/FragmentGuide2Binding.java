/*
 * Shows a ScanResultFragment's scan state on the second guide layout. Four observables (progress,
 * percentText, sizeText, count) each own a registration slot whose index equals its dirty-bit
 * position, so onFieldChange turns a change on slot n into bit 1 << n and executeBindings redoes
 * only that view. Setting the fragment raises 0x10, which, together with the full-invalidate bit
 * 0x20, is part of every mask. A new fragment therefore re-registers all four slots on its own
 * fields and rebinds the adapter and the clean click.
 */
package com.zaldelix.clean.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import com.zaldelix.clean.BR;
import com.zaldelix.clean.ui.fragments.ScanResultFragment;
import com.lhl.databinding.BindData;
import com.lhl.databinding.widget.RecyclerView;

/**
 * Binds fragment_guide2 to ScanResultFragment: the found size, the scan percent, the step progress,
 * the found count, the step rows and the clean button (click 0). Dirty bits: 0x1 progress,
 * 0x2 percentText, 0x4 sizeText, 0x8 count, 0x10 the fragment, 0x20 full invalidate.
 */
public class FragmentGuide2Binding extends ViewDataBinding {
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView sizeTextView;
    @NonNull
    private final TextView percentTextView;
    @NonNull
    private final ProgressBar progressBar;
    @NonNull
    private final TextView countTextView;
    @NonNull
    private final RecyclerView recyclerView;
    @NonNull
    private final TextView cleanText;
    @Nullable
    private ScanResultFragment fragment;
    /**
     * Starts as all ones, but the constructor's invalidateAll narrows it to 0x20 before any pass.
     */
    private long mDirtyFlags = -1L;

    public FragmentGuide2Binding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven tagged views at indexes 0 to 6, with no id lookups.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, null));
    }

    private FragmentGuide2Binding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four observed fields: progress, percentText, sizeText, count.
        super(bindingComponent, root, 4);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.sizeTextView = (TextView) bindings[1];
        this.sizeTextView.setTag(null);
        this.percentTextView = (TextView) bindings[2];
        this.percentTextView.setTag(null);
        this.progressBar = (ProgressBar) bindings[3];
        this.progressBar.setTag(null);
        this.countTextView = (TextView) bindings[4];
        this.countTextView.setTag(null);
        this.recyclerView = (RecyclerView) bindings[5];
        this.recyclerView.setTag(null);
        this.cleanText = (TextView) bindings[6];
        this.cleanText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        if (BR.fragment == variableId) {
            setFragment((ScanResultFragment) variable);
            return true;
        }
        return false;
    }

    /**
     * Replaces the fragment, marks 0x10 and schedules a rebind; the views change only on the next
     * executeBindings.
     */
    public void setFragment(@Nullable ScanResultFragment fragment) {
        this.fragment = fragment;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids outside 0 to 3, or any change other than BR._all, are ignored. For example, a change
        // on slot 2 (sizeText) sets 1 << 2 = 0x4.
        if (fieldId != BR._all || localFieldId < 0 || localFieldId > 3) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 1L << localFieldId;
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
        ScanResultFragment fragment = this.fragment;
        // 0x31 = progress 0x1 | fragment 0x10 | all 0x20. Without a fragment or field, the bar
        // falls back to 0.
        if ((dirtyFlags & 0x31L) != 0) {
            ObservableInt progress = fragment == null ? null : fragment.progress;
            updateRegistration(0, progress);
            progressBar.setProgress(progress == null ? 0 : progress.get());
        }
        // 0x32 adds percentText's bit 0x2 to the fragment and full-invalidate bits.
        if ((dirtyFlags & 0x32L) != 0) {
            ObservableField<String> percentText = fragment == null ? null : fragment.percentText;
            updateRegistration(1, percentText);
            percentTextView.setText(percentText == null ? null : percentText.get());
        }
        // 0x34 adds sizeText's bit 0x4; a null field or fragment clears the text.
        if ((dirtyFlags & 0x34L) != 0) {
            ObservableField<String> sizeText = fragment == null ? null : fragment.sizeText;
            updateRegistration(2, sizeText);
            sizeTextView.setText(sizeText == null ? null : sizeText.get());
        }
        // A null fragment, field or value clears the count text; otherwise the Integer is shown in
        // decimal, so 12 becomes "12".
        if ((dirtyFlags & 0x38L) != 0) {
            ObservableField<Integer> count = fragment == null ? null : fragment.count;
            updateRegistration(3, count);
            Integer value = count == null ? null : count.get();
            countTextView.setText(value == null ? null : String.valueOf(value));
        }
        // 0x30: only a new fragment or full invalidate swaps the list adapter and rebinds the
        // clean click, so field changes leave both alone.
        if ((dirtyFlags & 0x30L) != 0) {
            recyclerView.setAdapter(fragment == null ? null : fragment.adapter);
            BindData.bindClick(cleanText, fragment, 0);
        }
    }
}
