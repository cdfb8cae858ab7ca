/*
 * Defines the typed binding for the adapter_select_screen layout, holding one bindable ScreenInfo
 * whose setter a subclass supplies. The getter returns the stored value, which may be null. The
 * inflate overloads build a new view tree through ViewDataBinding.inflateInternal. The bind
 * overloads wrap a view already inflated from this layout. The shorter forms delegate to the
 * component-taking ones with DataBindingUtil's default component.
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

import com.zaldelix.clean.model.ScreenInfo;

public abstract class ScreenInfoBinding extends ViewDataBinding {
    /**
     * Protected so that a subclass setter can assign it; getScreenInfo returns this same
     * reference.
     */
    @Bindable
    protected ScreenInfo mScreenInfo;

    protected ScreenInfoBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setScreenInfo(@Nullable ScreenInfo screenInfo);

    @Nullable
    public ScreenInfo getScreenInfo() {
        return mScreenInfo;
    }

    @NonNull
    public static ScreenInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component; the four-argument overload then inflates
        // adapter_select_screen into root or only against it, depending on attachToRoot.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ScreenInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return (ScreenInfoBinding) ViewDataBinding.inflateInternal(inflater, com.zaldelix.clean.ResourceIds.LayoutIds.adapter_select_screen, root, attachToRoot, component);
    }

    @NonNull
    public static ScreenInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ScreenInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent is given, so the view gets no parent layout parameters and is not attached
        // anywhere.
        return (ScreenInfoBinding) ViewDataBinding.inflateInternal(inflater, com.zaldelix.clean.ResourceIds.LayoutIds.adapter_select_screen, null, false, component);
    }

    public static ScreenInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ScreenInfoBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The cast expects the view to have been inflated from adapter_select_screen.
        return (ScreenInfoBinding) ViewDataBinding.bind(component, view, com.zaldelix.clean.ResourceIds.LayoutIds.adapter_select_screen);
    }
}
