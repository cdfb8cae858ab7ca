/*
 * An abstract binding for the compression screen that exposes its views as public final fields.
 * The subclass's constructor passes these views in after mapping them, along with its own count of
 * observed fields, which goes straight on to ViewDataBinding.
 */
package com.zaldelix.mote.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.zaldelix.mote.ui.activities.ZipImage;
import com.lhl.databinding.widget.RecyclerView;

/**
 * Base binding for activity_compression_nature: the top bar, the level list, the level label and
 * the photo pager, with the ZipImage variable that ZipImageBindingImpl applies.
 */
public abstract class ZipImageBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout frameLayout;
    @NonNull
    public final RecyclerView rvCompress;
    @NonNull
    public final TextView tvCompressLabel;
    @NonNull
    public final ViewPager vpImage;

    @Bindable
    protected ZipImage mImage;

    protected ZipImageBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout frameLayout,
            RecyclerView rvCompress, TextView tvCompressLabel, ViewPager vpImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frameLayout = frameLayout;
        this.rvCompress = rvCompress;
        this.tvCompressLabel = tvCompressLabel;
        this.vpImage = vpImage;
    }

    /**
     * The parameter is declared nullable, so any implementation has to accept a null image.
     */
    public abstract void setImage(@Nullable ZipImage image);
}
