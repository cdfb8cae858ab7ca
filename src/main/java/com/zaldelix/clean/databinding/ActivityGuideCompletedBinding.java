/*
 * Shows the cleaned size and its unit on the guide-completed screen and routes clicks on the page
 * and its button to the bound GuideCompleted. setActivity and changes in the two observed fields
 * only set dirty bits and ask for a rebind. executeBindings then takes those bits and refreshes
 * just the views whose masks they match. Each pass also re-registers the fields, so a later change
 * in size or unit comes back through onFieldChange.
 */
package com.zaldelix.clean.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.zaldelix.clean.BR;
import com.zaldelix.clean.ui.activities.GuideCompleted;
import com.lhl.databinding.BindData;

/**
 * Binds activity_guide_completed to GuideCompleted: the cleaned size and its unit; a click on the
 * page (0) or on its button (1) goes to the activity. Dirty bits: 0x1 size, 0x2 unit, 0x4 the
 * activity, 0x8 full invalidate.
 */
public class ActivityGuideCompletedBinding extends ViewDataBinding {
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView sizeText;
    @NonNull
    private final TextView unitText;
    @NonNull
    private final TextView doneText;
    @Nullable
    private GuideCompleted activity;
    /**
     * Starts with every bit set. The constructor's invalidateAll then replaces it with the single
     * full-invalidate bit.
     */
    private long mDirtyFlags = -1L;

    public ActivityGuideCompletedBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gathers the four tagged views, root first, in tag order into the array the
        // private constructor reads by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }

    private ActivityGuideCompletedBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed fields: size and unit.
        super(bindingComponent, root, 2);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the binding tags that mapBindings matched on, so the views carry no layout tags
        // afterwards.
        this.rootLayout.setTag(null);
        this.sizeText = (TextView) bindings[1];
        this.sizeText.setTag(null);
        this.unitText = (TextView) bindings[2];
        this.unitText.setTag(null);
        this.doneText = (TextView) bindings[3];
        this.doneText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. 0x8 is part of every mask in executeBindings, so the next
            // pass refreshes every view.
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
            setActivity((GuideCompleted) variable);
            return true;
        }
        return false;
    }

    public void setActivity(@Nullable GuideCompleted activity) {
        this.activity = activity;
        synchronized (this) {
            // 0x4 falls under all three masks in executeBindings, so a new activity rereads both
            // fields and rebinds both clicks.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.activity);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only whole-object changes (BR._all) on slots 0 and 1 count. Anything else returns false
        // and sets no bit.
        if (fieldId != BR._all || localFieldId < 0 || localFieldId > 1) {
            return false;
        }
        synchronized (this) {
            // Slot 0 sets 0x1 (size) and slot 1 sets 0x2 (unit).
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Takes the bits and clears them under the lock, so a change that arrives during
            // binding sets fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        GuideCompleted activity = this.activity;
        // 0xd is size 0x1, activity 0x4 and full 0x8. A change in unit alone (0x2) skips this
        // block.
        if ((dirtyFlags & 0xdL) != 0) {
            ObservableField<String> size = activity == null ? null : activity.size;
            // Moves slot 0's listener to the current field, or drops it when there is no activity.
            updateRegistration(0, size);
            sizeText.setText(size == null ? null : size.get());
        }
        if ((dirtyFlags & 0xeL) != 0) {
            ObservableField<String> unit = activity == null ? null : activity.unit;
            updateRegistration(1, unit);
            unitText.setText(unit == null ? null : unit.get());
        }
        // 0xc is activity or full. Field changes alone leave the click bindings as they are.
        if ((dirtyFlags & 0xcL) != 0) {
            BindData.bindClick(rootLayout, activity, 0);
            BindData.bindClick(doneText, activity, 1);
        }
    }
}
