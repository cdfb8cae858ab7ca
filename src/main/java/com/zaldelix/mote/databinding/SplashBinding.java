package com.zaldelix.mote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaldelix.mote.ui.activities.Splash;
import com.jalrovan.tool.R;

/**
 * Base binding for activity_nature_splash. A subclass supplies setSplash and the actual binding
 * work.
 */
public abstract class SplashBinding extends ViewDataBinding {


    @NonNull
    public final View contentView;

    protected SplashBinding(Object _bindingComponent, View _root, int _localFieldCount, View contentView) {
        // _localFieldCount tells the base class how many observable fields the subclass will
        // register.
        super(_bindingComponent, _root, _localFieldCount);
        this.contentView = contentView;
    }


    /**
     * Inflates the layout into the given parent with the default binding component.
     */
    @NonNull
    public static SplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the layout into the given parent with the given binding component.
     */
    @Deprecated
    @NonNull
    public static SplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
                                        @Nullable Object bindingComponent) {
        // The result is cast to SplashBinding, so the layout passed here must be one whose
        // generated binding extends this class.
        return (SplashBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_nature_splash, root, attachToRoot, bindingComponent);
    }

    /**
     * Inflates the layout without a parent, using the given binding component.
     */
    @Deprecated
    @NonNull
    public static SplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (SplashBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_nature_splash, null, false, bindingComponent);
    }

    /**
     * Binds to an already inflated view with the default binding component.
     */
    public static SplashBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the layout without a parent, using the default binding component.
     */
    @NonNull
    public static SplashBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds to an already inflated view with the given binding component.
     */
    @Deprecated
    public static SplashBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (SplashBinding)bind(bindingComponent, view, R.layout.activity_nature_splash);
    }

    /**
     * This is written by the subclass's setSplash, not by this class.
     */
    @Bindable
    protected Splash splash;

    public abstract void setSplash(@Nullable Splash splash);


    @Nullable
    public Splash getSplash() {
        // This is null until setSplash has been called.
        return this.splash;
    }
}
