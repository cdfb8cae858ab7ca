/*
 * Declares the typed binding for the adapter_image layout, which holds one bindable
 * AndroidFileUtil.ImageInfo and leaves its setter to a concrete subclass. Each inflate overload
 * ends in ViewDataBinding.inflateInternal with this layout. Each bind overload ends in
 * ViewDataBinding.bind. Callers therefore get the same binding type whether they inflate a new
 * view or wrap one already inflated from adapter_image.
 */
package com.zaldelix.clean.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lhl.utils.AndroidFileUtil;

public abstract class ImageInfoBinding extends ViewDataBinding {
    /**
     * Bindable value returned by getImageInfo; the concrete setter writes it together with a dirty
     * mark and a rebind request.
     */
    @Bindable
    protected AndroidFileUtil.ImageInfo mImageInfo;

    protected ImageInfoBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setImageInfo(@Nullable AndroidFileUtil.ImageInfo imageInfo);

    @Nullable
    public AndroidFileUtil.ImageInfo getImageInfo() {
        return mImageInfo;
    }

    @NonNull
    public static ImageInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default DataBindingComponent from DataBindingUtil, which is null unless one
        // was set there.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ImageInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return (ImageInfoBinding) ViewDataBinding.inflateInternal(inflater, com.zaldelix.clean.ResourceIds.LayoutIds.adapter_image, root, attachToRoot, component);
    }

    @NonNull
    public static ImageInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ImageInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates detached: with a null parent and attachToRoot false, the caller must add the
        // returned root view to a hierarchy itself.
        return (ImageInfoBinding) ViewDataBinding.inflateInternal(inflater, com.zaldelix.clean.ResourceIds.LayoutIds.adapter_image, null, false, component);
    }

    public static ImageInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ImageInfoBinding bind(@NonNull View view,
            @Nullable Object component) {
        // Wraps a view already inflated from adapter_image; the cast expects the binding found for
        // that view to be of this type.
        return (ImageInfoBinding) ViewDataBinding.bind(component, view, com.zaldelix.clean.ResourceIds.LayoutIds.adapter_image);
    }
}
