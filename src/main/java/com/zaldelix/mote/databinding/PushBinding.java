/*
 * Gives typed access to the titleText and pager views of the activity_nature_push layout, plus a
 * bindable Push variable. Overloads without a component pass DataBindingUtil.getDefaultComponent()
 * down. All of them end in ViewDataBinding.inflateInternal or ViewDataBinding.bind with that
 * layout id and cast the result. setPush is left to a concrete subclass, and getPush returns the
 * stored field.
 */
package com.zaldelix.mote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaldelix.mote.ui.activities.Push;
import com.jalrovan.tool.R;

public abstract class PushBinding extends ViewDataBinding {

    @Bindable
    protected Push push;
    @NonNull
    public final TextView titleText;

    /**
     * Declared as a plain View, so callers need a cast to reach any subclass methods.
     */
    @NonNull
    public final View pager;

    @NonNull
    public static PushBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PushBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PushBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (PushBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_nature_push, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static PushBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // A null root with false attach leaves the inflated tree detached. The single-argument
        // inflate ends here as well.
        return (PushBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_nature_push, null, false, bindingComponent);
    }

    public static PushBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PushBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (PushBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.activity_nature_push);
    }

    /**
     * pager comes before titleText here, the reverse of the field declarations, so a subclass must
     * pass them in this order.
     */
    protected PushBinding(Object _bindingComponent, View _root, int _localFieldCount,
                           View pager,
                           TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.pager = pager;
        this.titleText = titleText;
    }

    public abstract void setPush(@Nullable Push push);

    @Nullable
    public Push getPush() {
        // Returns null until something assigns the protected field.
        return push;
    }


}
