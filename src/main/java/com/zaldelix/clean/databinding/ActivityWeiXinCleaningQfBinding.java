/*
 * Binds a WeiXinCleaning activity to the cleaning layout through five observables under local ids
 * 0 to 4: the remaining seconds, the block's left margin, the animation asset name, and the total
 * size with its unit. Each field has its own block in executeBindings, guarded by its bit plus the
 * activity (0x20) and full (0x40) bits, and registration happens inside that block. The svga view
 * and the two size text views belong to the superclass; the root, the margin block and the
 * countdown text are kept here. A click on the root goes to the activity as index 0.
 */
package com.zaldelix.clean.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableLong;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zaldelix.clean.BR;
import com.zaldelix.clean.R;
import com.zaldelix.clean.ui.activities.WeiXinCleaning;
import com.zaldelix.clean.ui.widgets.FontTextView;
import com.zaldelix.clean.ui.widgets.MediumTextView;
import com.zaldelix.clean.ui.widgets.SVGA;
import com.lhl.databinding.BindData;

/**
 * Binds WeiXinCleaning (activity_wei_xin_cleaning_qf). Dirty bits: 0x1 remainingSeconds,
 * 0x2 leftMargin, 0x4 animationFile, 0x8 totalSize, 0x10 sizeUnit, 0x20 the activity, 0x40 full
 * invalidation.
 */
public class ActivityWeiXinCleaningQfBinding extends WeiXinCleaningBinding {
    @NonNull
    private final View rootView;
    @NonNull
    private final View block;
    @NonNull
    private final TextView remainingText;
    /**
     * All bits set until the constructor's invalidateAll replaces them with 0x40.
     */
    private long mDirtyFlags = -1L;

    public ActivityWeiXinCleaningQfBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six tagged slots; 2 to 4 go to the superclass views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, null));
    }

    private ActivityWeiXinCleaningQfBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 5, (SVGA) bindings[2], (FontTextView) bindings[3], (MediumTextView) bindings[4]);
        rootView = (View) bindings[0];
        block = (View) bindings[1];
        remainingText = (TextView) bindings[5];
        // Clears the binding tag on all six mapped views before tagging the root.
        for (int i = 0; i < 6; i++) ((View) bindings[i]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x40L;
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
            setWeiXinCleaning((WeiXinCleaning) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setWeiXinCleaning(@Nullable WeiXinCleaning weiXinCleaning) {
        this.weiXinCleaning = weiXinCleaning;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.activity);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            // Local id n sets bit 1 << n, e.g. the unit field (id 4) sets 0x10, tested by the 0x70
            // block.
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    /**
     * Registers the field under the given id, dropping the observer when null, and returns its
     * value or null.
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
            // Snapshot and clear under the lock so changes during the pass queue another.
            mDirtyFlags = 0;
        }
        WeiXinCleaning activity = this.weiXinCleaning;
        boolean set = activity != null;
        if ((dirtyFlags & 0x61L) != 0) {
            ObservableLong seconds = set ? activity.remainingSeconds : null;
            updateRegistration(0, seconds);
            // Formats the countdown into the junk_remaining string resource as a long; no activity
            // or field formats 0.
            remainingText.setText(remainingText.getResources().getString(R.string.junk_remaining,
                    seconds == null ? 0L : seconds.get()));
        }
        if ((dirtyFlags & 0x62L) != 0) {
            ObservableInt margin = set ? activity.leftMargin : null;
            updateRegistration(1, margin);
            ViewGroup.LayoutParams params = block.getLayoutParams();
            // The margin is applied only when the block's parent uses margin params; otherwise the
            // value is dropped. A null field gives margin 0.
            if (params instanceof ViewGroup.MarginLayoutParams) {
                ((ViewGroup.MarginLayoutParams) params).leftMargin = margin == null ? 0 : margin.get();
                // Setting the params back is what makes the block lay out again with the new
                // margin.
                block.setLayoutParams(params);
            }
        }
        if ((dirtyFlags & 0x64L) != 0) {
            String file = read(2, set ? activity.animationFile : null);
            // A null name leaves the current animation loaded.
            if (file != null) {
                SVGA.loadAsset(svgaView, file);
            }
        }
        if ((dirtyFlags & 0x68L) != 0) {
            // A missing activity or field passes null to the text adapter.
            TextViewBindingAdapter.setText(fontTextView, read(3, set ? activity.totalSize : null));
        }
        if ((dirtyFlags & 0x70L) != 0) {
            TextViewBindingAdapter.setText(mediumTextView, read(4, set ? activity.sizeUnit : null));
        }
        if ((dirtyFlags & 0x60L) != 0) {
            // The root click is rebound only when the activity or a full pass is pending.
            BindData.bindClick(rootView, activity, 0);
        }
    }
}
