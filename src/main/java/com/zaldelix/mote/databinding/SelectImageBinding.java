package com.zaldelix.mote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaldelix.mote.ui.activities.SelectImage;
import com.jalrovan.tool.R;

/**
 * Base binding for activity_select_image_nature. Only frameLayout and linearLayout are exposed as
 * fields. The subclass implements setSelectImage.
 */
public abstract class SelectImageBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout frameLayout;
    @NonNull
    public final LinearLayout linearLayout;

    /**
     * _localFieldCount tells the base class how many observable fields the subclass will register.
     */
    protected SelectImageBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout frameLayout, LinearLayout linearLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frameLayout = frameLayout;
        this.linearLayout = linearLayout;
    }


    /**
     * Inflates the layout into the given parent with the default binding component.
     */
    @NonNull
    public static SelectImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the layout into the given parent with the given binding component.
     */
    @Deprecated
    @NonNull
    public static SelectImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
                                             @Nullable Object bindingComponent) {
        // The cast only holds when the inflated layout is activity_select_image_nature, whose
        // generated binding extends this class.
        return (SelectImageBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_select_image_nature, root, attachToRoot, bindingComponent);
    }

    /**
     * Inflates the layout without a parent, using the given binding component.
     */
    @Deprecated
    @NonNull
    public static SelectImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (SelectImageBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_select_image_nature, null, false, bindingComponent);
    }

    /**
     * Binds to an already inflated view with the default binding component.
     */
    public static SelectImageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the layout without a parent, using the default binding component.
     */
    @NonNull
    public static SelectImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds to an already inflated view with the given binding component.
     */
    @Deprecated
    public static SelectImageBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // This looks the binding up by the same layout id, so the view must come from
        // activity_select_image_nature.
        return (SelectImageBinding)bind(bindingComponent, view, R.layout.activity_select_image_nature);
    }

    /**
     * This is written by the subclass's setSelectImage, not by this class.
     */
    @Bindable
    protected SelectImage selectImage;

    public abstract void setSelectImage(@Nullable SelectImage selectImage);


    @Nullable
    public SelectImage getSelectImage() {
        // This is null until setSelectImage has been called.
        return this.selectImage;
    }
}
