/*
 * Declares the typed binding for the adapter_select_photo layout around a single bindable
 * PhotoInfo. The getter reads the protected field, and the setter is left to the concrete class.
 * The static inflate and bind overloads resolve through ViewDataBinding with this layout. The
 * overloads without a component argument fill in DataBindingUtil's default component.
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

import com.zaldelix.clean.model.PhotoInfo;

public abstract class PhotoInfoBinding extends ViewDataBinding {
    /**
     * Written by the concrete class's setPhotoInfo, which pairs the write with a dirty mark and a
     * rebind request.
     */
    @Bindable
    protected PhotoInfo mPhotoInfo;

    protected PhotoInfoBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setPhotoInfo(@Nullable PhotoInfo photoInfo);

    @Nullable
    public PhotoInfo getPhotoInfo() {
        return mPhotoInfo;
    }

    @NonNull
    public static PhotoInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated view is added to root; with false, root only
        // supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PhotoInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return (PhotoInfoBinding) ViewDataBinding.inflateInternal(inflater, com.zaldelix.clean.ResourceIds.LayoutIds.adapter_select_photo, root, attachToRoot, component);
    }

    @NonNull
    public static PhotoInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PhotoInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null parent and attachToRoot false mean the returned root has no parent until the
        // caller adds it.
        return (PhotoInfoBinding) ViewDataBinding.inflateInternal(inflater, com.zaldelix.clean.ResourceIds.LayoutIds.adapter_select_photo, null, false, component);
    }

    public static PhotoInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PhotoInfoBinding bind(@NonNull View view,
            @Nullable Object component) {
        // Binds a view already inflated from adapter_select_photo instead of inflating a new one.
        return (PhotoInfoBinding) ViewDataBinding.bind(component, view, com.zaldelix.clean.ResourceIds.LayoutIds.adapter_select_photo);
    }
}
