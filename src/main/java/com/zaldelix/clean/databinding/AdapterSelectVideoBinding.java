/*
 * Draws one selectable video row from a VideoInfo. setVideo stores the row, marks bit 0x1 and
 * requests a rebind. executeBindings copies the thumbnail bitmap, the formatted size and the
 * checked state into the views. The row's fields are read directly rather than observed, so
 * changes to the same VideoInfo appear only when setVideo or invalidateAll runs again.
 */
package com.zaldelix.clean.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zaldelix.clean.BR;
import com.zaldelix.clean.ResourceIds;
import com.zaldelix.clean.model.VideoInfo;
import com.zaldelix.clean.utils.FileSizeUtils;
import com.lhl.databinding.BindData;

/**
 * Binds one selectable video row: its thumbnail, its size and the checked or unchecked icon.
 */
public class AdapterSelectVideoBinding extends VideoInfoBinding {
    @NonNull
    private final ImageView thumbnail;
    @NonNull
    private final TextView sizeView;
    @NonNull
    private final ImageView checkIcon;
    private long mDirtyFlags = -1;

    public AdapterSelectVideoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root, the thumbnail, the size text and the check icon, assigned in that
        // order below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }

    private AdapterSelectVideoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        thumbnail = (ImageView) bindings[1];
        sizeView = (TextView) bindings[2];
        checkIcon = (ImageView) bindings[3];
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
            setVideo((VideoInfo) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setVideo(@Nullable VideoInfo video) {
        this.video = video;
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
        // Flags are reset but not inspected, so each pass redoes all three views, even when only
        // the row reference was replaced.
        synchronized (this) {
            mDirtyFlags = 0;
        }
        VideoInfo info = video;
        // A null row clears the thumbnail with a null bitmap.
        thumbnail.setImageBitmap(info == null ? null : info.bitmap);
        // A null row is shown as a size of 0, formatted the same way as any real size.
        TextViewBindingAdapter.setText(sizeView, FileSizeUtils.formatSize(info == null ? 0 : info.size));
        // Unchecked is the default for a null row as well as for an unchecked one.
        BindData.bindSrc(checkIcon, info != null && info.checked
                ? ResourceIds.DrawableIds.checkedSrc : ResourceIds.DrawableIds.uncheckedSrc);
    }
}
