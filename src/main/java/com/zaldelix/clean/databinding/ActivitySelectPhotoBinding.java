/*
 * Binds the activity_select_photo layout to typed references for four of its views and to one
 * nullable SelectPhoto variable. Callers get an instance from the static inflate or bind methods.
 * The overloads without a component argument fetch DataBindingUtil's default component and pass it
 * on. Every path ends in the base class's inflateInternal or bind with the activity_select_photo
 * id, and the variable is read through getPhoto but written only through the abstract setPhoto.
 */
package com.zaldelix.clean.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaldelix.clean.R;
import com.zaldelix.clean.ui.activities.SelectPhoto;

public abstract class ActivitySelectPhotoBinding extends ViewDataBinding {
    @Bindable
    protected SelectPhoto photo;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final TextView textLeft;
    @NonNull
    public final TextView textRight;

    /**
     * Views are paired with fields by argument position, not by name: imageView receives ivFilter
     * and textRight receives gradientView.
     */
    protected ActivitySelectPhotoBinding(Object component, View root, int localFieldCount, ConstraintLayout clContainer,
            ImageView ivFilter, TextView colorText, TextView gradientView) {
        super(component, root, localFieldCount);
        this.container = clContainer;
        this.imageView = ivFilter;
        this.textLeft = colorText;
        this.textRight = gradientView;
    }

    /**
     * Shorthand that fills in DataBindingUtil's default component and defers to the four-argument
     * overload.
     */
    @NonNull
    public static ActivitySelectPhotoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivitySelectPhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivitySelectPhotoBinding>inflateInternal(inflater, R.layout.activity_select_photo, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ActivitySelectPhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with a null parent and attachToRoot false, so the new view comes back with no
        // parent; inflate(inflater) also ends here.
        return ViewDataBinding.<ActivitySelectPhotoBinding>inflateInternal(inflater, R.layout.activity_select_photo, null, false, component);
    }

    public static ActivitySelectPhotoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySelectPhotoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySelectPhotoBinding bind(@NonNull View view, @Nullable Object component) {
        // The base bind returns a plain ViewDataBinding for the activity_select_photo id, so the
        // result is cast to this type.
        return (ActivitySelectPhotoBinding)bind(component, view, R.layout.activity_select_photo);
    }

    /**
     * This class never assigns photo, so it reads null until setPhoto stores a value.
     */
    @Nullable
    public SelectPhoto getPhoto() {
        return photo;
    }

    public abstract void setPhoto(@Nullable SelectPhoto photo);
}
