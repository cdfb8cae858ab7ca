/*
 * Abstract base for the web activity's binding: it holds the bindable web field and leaves storing
 * it to subclasses through setWeb.
 */
package com.zaldelix.clean.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zaldelix.clean.ui.activities.Web;

/**
 * Layout base class for activity_web.
 */
public abstract class WebBindingBase extends ViewDataBinding {
    @Bindable
    protected Web web;

    /**
     * Passes the observable slot count straight to ViewDataBinding.
     */
    protected WebBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setWeb(@Nullable Web web);
}
