/*
 * Declares the views and the bindable activity variable for the activity_subscribe layout, plus
 * static entry points that create a binding or attach one to a view. Each inflate overload ends in
 * inflateInternal and each bind overload in ViewDataBinding.bind, and both use the default binding
 * component when the caller gives none. A concrete subclass fills the view fields from a mapped
 * view array and implements setActivity.
 */
package com.zaldelix.clean.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaldelix.clean.ui.activities.SubscribeActivity;
import com.lhl.databinding.widget.RecyclerView;

public abstract class SubscribeActivityBinding extends ViewDataBinding {
	@NonNull
	public final RecyclerView recyclerView;
	@NonNull
	public final TextView subscribeButton;
	@NonNull
	public final TextView priceText;

    /**
     * Views are stored exactly as passed, so a subclass must supply them in this parameter order.
     */
    protected SubscribeActivityBinding(final Object _bindingComponent, View _root, final int _localFieldCount
        , final RecyclerView recyclerView, final TextView subscribeButton, final TextView priceText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
		this.recyclerView = recyclerView;
		this.subscribeButton = subscribeButton;
		this.priceText = priceText;
	}

	@NonNull
	public static SubscribeActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		// Fills in DataBindingUtil's default component and then behaves like the four-argument
		// form.
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}
	@Deprecated
	@NonNull
	public static SubscribeActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable final Object component) {
		// The layout comes from LayoutIds.activity_subscribe. bind() must use the same id, or the
		// tag check fails.
		return ViewDataBinding.inflateInternal(inflater, com.zaldelix.clean.ResourceIds.LayoutIds.activity_subscribe, root, attachToRoot, component);
	}

	@Deprecated
	@NonNull
	public static SubscribeActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable final Object component) {
		// A null parent with attachToRoot false returns a binding whose root view has no parent.
		return ViewDataBinding.inflateInternal(inflater, com.zaldelix.clean.ResourceIds.LayoutIds.activity_subscribe, null, false, component);
	}

	public static SubscribeActivityBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static SubscribeActivityBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static SubscribeActivityBinding bind(@NonNull View view, @Nullable final Object component) {
		// The cast narrows the general binding returned by ViewDataBinding.bind to this type.
		return (SubscribeActivityBinding)bind(component, view, com.zaldelix.clean.ResourceIds.LayoutIds.activity_subscribe);
	}

	/**
	 * SubscribeListBinding implements this by storing the value in activity, setting its dirty
	 * bit, notifying BR.activity and requesting a rebind.
	 */
	public abstract void setActivity(@Nullable SubscribeActivity activity);

	@Nullable
	public SubscribeActivity getActivity() {
		return this.activity;
	}

	/**
	 * Protected so a subclass setter can assign it; getActivity reads it without locking, and it
	 * is null until set.
	 */
	@Bindable
	protected SubscribeActivity activity;
}
