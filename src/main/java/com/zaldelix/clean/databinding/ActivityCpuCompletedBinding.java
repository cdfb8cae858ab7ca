/*
 * Shows the CPU cooling result for a CPUCompleted on views held by the CPUCompletedBinding base.
 * setCpuCompleted and changes to the screen's randomIndex set dirty bits and request a rebind.
 * executeBindings then runs only the blocks whose mask meets the taken bits: the status-bar top
 * margin on a full bind, the two clicks when the screen changes, and the cooled text on any
 * change.
 */
package com.zaldelix.clean.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableInt;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zaldelix.clean.BR;
import com.zaldelix.clean.R;
import com.zaldelix.clean.ui.activities.CPUCompleted;
import com.zaldelix.clean.ui.widgets.SVGA;
import com.lhl.databinding.BindData;
import com.lhl.databinding.widget.PercentViewGroup;
import com.lhl.screen.ScreenManager;

/**
 * Binds the CPU cooling result to a CPUCompleted: the degrees cooled (randomIndex), back (click 0) and done
 * (click 1). Dirty bits: 0x1 randomIndex, 0x2 the screen, 0x4 full invalidation.
 */
public class ActivityCpuCompletedBinding extends CPUCompletedBinding {
    /**
     * Maps four view ids straight to slots 5 to 8, so mapBindings finds those views by id rather
     * than by binding tag.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.native_container, 5);
        sViewsWithIds.put(R.id.cpu_percent, 6);
        sViewsWithIds.put(R.id.cpu_svga, 7);
        sViewsWithIds.put(R.id.cpu_done_title, 8);
    }

    private long mDirtyFlags = -1L;
    @NonNull
    private final TextView backText;
    @NonNull
    private final TextView doneText;

    public ActivityCpuCompletedBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private ActivityCpuCompletedBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the single observed field, randomIndex at local id 0.
        super(bindingComponent, root, 1, (FrameLayout) bindings[5], (FrameLayout) bindings[1],
                (PercentViewGroup) bindings[6], (SVGA) bindings[7], (TextView) bindings[8], (TextView) bindings[2]);
        ((View) bindings[0]).setTag(null);
        this.overlayFrame.setTag(null);
        this.descriptionText.setTag(null);
        this.backText = (TextView) bindings[3];
        this.backText.setTag(null);
        this.doneText = (TextView) bindings[4];
        this.doneText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only 0x4 reaches the top-margin block. The margin is therefore set when the binding
            // is invalidated, as the constructor does, and not on later screen or index changes.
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
            setCpuCompleted((CPUCompleted) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setCpuCompleted(@Nullable CPUCompleted cpuCompleted) {
        this.cpuCompleted = cpuCompleted;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.activity);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local id 0, the randomIndex registration, with a whole-object notice marks 0x1;
        // anything else is ignored.
        if (localFieldId == 0 && fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Taken and cleared under the lock so bits set during the pass wait for the next rebind.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CPUCompleted screen = this.cpuCompleted;
        if ((dirtyFlags & 0x4L) != 0) {
            BindData.setTopMargin(this.overlayFrame, ScreenManager.getStatusBarHeight());
        }
        if ((dirtyFlags & 0x6L) != 0) {
            BindData.bindClick(this.backText, screen, 0);
            BindData.bindClick(this.doneText, screen, 1);
        }
        // 0x7 covers every bit, so the text is rebuilt on any pass with bits set. For example,
        // randomIndex 12 formats cpu_cooled with 12, and a null screen or field formats it with 0.
        if ((dirtyFlags & 0x7L) != 0) {
            ObservableInt index = screen == null ? null : screen.randomIndex;
            // Re-registering moves the listener to the current screen's randomIndex, or drops it
            // when that is null.
            updateRegistration(0, index);
            TextViewBindingAdapter.setText(this.descriptionText,
                    getRoot().getResources().getString(R.string.cpu_cooled, index == null ? 0 : index.get()));
        }
    }
}
