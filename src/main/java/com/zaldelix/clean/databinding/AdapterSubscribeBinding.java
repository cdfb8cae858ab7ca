/*
 * Shows one subscription plan row from a SubscribeModel. setData stores the model, sets bit 0x1
 * and requests a rebind. executeBindings writes the title and price when either that bit or a full
 * invalidation is pending. The model is not observed, so editing its fields later changes nothing
 * on screen until setData or invalidateAll is called.
 */
package com.zaldelix.clean.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zaldelix.clean.BR;
import com.zaldelix.clean.model.SubscribeModel;

/**
 * One row of the subscription list (adapter_subscribe): the plan's title and price. Dirty bits:
 * 0x1 the model, 0x2 full invalidate.
 */
public class AdapterSubscribeBinding extends ViewDataBinding {
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView titleText;
    @NonNull
    private final TextView priceText;
    @Nullable
    private SubscribeModel data;
    /**
     * The -1 start value is replaced by 0x2 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public AdapterSubscribeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root LinearLayout, then the title and price views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private AdapterSubscribeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        this.priceText = (TextView) bindings[2];
        this.priceText.setTag(null);
        setRootTag(root);
        // Called last so that the first pass runs with all three views already assigned.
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
        if (BR.data == variableId) {
            setData((SubscribeModel) variable);
            return true;
        }
        return false;
    }

    public void setData(@Nullable SubscribeModel data) {
        this.data = data;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
        // requestRebind schedules executeBindings, so several setData calls before it runs end in
        // one pass that reads the latest model.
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
        SubscribeModel data = this.data;
        if ((dirtyFlags & 0x3L) != 0) {
            titleText.setText(data == null ? null : data.title);
            // A null model blanks both texts.
            priceText.setText(data == null ? null : data.price);
        }
    }
}
