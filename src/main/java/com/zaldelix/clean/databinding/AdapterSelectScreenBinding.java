/*
 * Draws one screenshot row from a ScreenInfo. setScreenInfo stores the row, marks bit 0x1 and asks
 * for a rebind. executeBindings loads the picture from the row's path and chooses the checked or
 * unchecked drawable. No field of ScreenInfo is observed, so a changed checked flag shows only
 * after the row is set again or invalidateAll runs.
 */
package com.zaldelix.clean.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.zaldelix.clean.BR;
import com.zaldelix.clean.ResourceIds;
import com.zaldelix.clean.model.ScreenInfo;
import com.zaldelix.clean.utils.ImageTransforms;
import com.lhl.databinding.BindData;
import com.lhl.image.BindUtil;

/**
 * Binds one screenshot row: its picture and the checked or unchecked icon.
 */
public class AdapterSelectScreenBinding extends ScreenInfoBinding {
    @NonNull
    private final ImageView image;
    @NonNull
    private final ImageView checkIcon;
    private long mDirtyFlags = -1;

    public AdapterSelectScreenBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root, the picture and the icon.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private AdapterSelectScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        image = (ImageView) bindings[1];
        checkIcon = (ImageView) bindings[2];
        // All three views, the root included, have their tags cleared.
        for (Object view : bindings) {
            ((View) view).setTag(null);
        }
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
        if (BR.data == variableId) {
            setScreenInfo((ScreenInfo) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setScreenInfo(@Nullable ScreenInfo screenInfo) {
        this.mScreenInfo = screenInfo;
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
        // The flags are only cleared, never tested, so every pass reloads the image and resets the
        // icon, whichever bit was set.
        synchronized (this) {
            mDirtyFlags = 0;
        }
        ScreenInfo info = mScreenInfo;
        // With a null row the path passed on is null and the icon falls back to the unchecked
        // drawable.
        BindUtil.loadImage(image, info == null ? null : info.path, ImageTransforms.DEFAULT);
        BindData.bindSrc(checkIcon, info != null && info.checked
                ? ResourceIds.DrawableIds.checkedSrc : ResourceIds.DrawableIds.uncheckedSrc);
    }
}
