/*
 * Abstract base that holds the four views of a function-config row and the bindable model field.
 * Subclasses supply the binding work by implementing setModel, and they reach the views through
 * these public final handles.
 */
package com.zaldelix.clean.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zaldelix.clean.model.FunctionConfigModel;

/**
 * View handles and the model variable of the function-config row; FunctionItemBinding binds them.
 */
public abstract class ItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView contentText;
    @NonNull
    public final TextView titleText;

    @Bindable
    protected FunctionConfigModel model;

    /**
     * The views are passed in already resolved, and localFieldCount goes straight to
     * ViewDataBinding as the number of observable slots.
     */
    protected ItemBinding(Object bindingComponent, View root, int localFieldCount, ImageView imageView,
            ImageView icon, TextView contentText, TextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
        this.icon = icon;
        this.contentText = contentText;
        this.titleText = titleText;
    }

    public abstract void setModel(@Nullable FunctionConfigModel model);
}
