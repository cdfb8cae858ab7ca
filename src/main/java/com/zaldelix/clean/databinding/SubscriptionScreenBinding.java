/*
 * Declares the eight views and the bindable GuideFragment presenter for the fragment_guide1
 * layout, along with static factories that inflate a binding or attach one to a view. Every
 * inflate overload ends in inflateInternal and every bind overload in ViewDataBinding.bind with
 * that same layout id. When the caller gives no binding component, the default one is used. A
 * concrete subclass supplies the views through the constructor and implements setPresenter, the
 * only public way declared here to change presenter.
 */
package com.zaldelix.clean.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaldelix.clean.ui.fragments.GuideFragment;
import com.zaldelix.clean.ui.widgets.MediumTextView;
import com.zaldelix.clean.ui.widgets.SVGA;

public abstract class SubscriptionScreenBinding extends ViewDataBinding {
	@NonNull
	public final LinearLayout container;
	@NonNull
	public final LinearLayout headerLayout;
	@NonNull
	public final LinearLayout footerLayout;
	@NonNull
	public final LinearLayout contentLayout;
	@NonNull
	public final SVGA svgaView;
	@NonNull
	public final MediumTextView titleText;
	@NonNull
	public final TextView okText;
	@NonNull
	public final TextView cancelText;

    /**
     * Views are stored exactly as passed, so a subclass must supply them in this parameter order.
     * Swapping two LinearLayout arguments still compiles but points the fields at the wrong views.
     */
    protected SubscriptionScreenBinding(final Object _bindingComponent, View _root, final int _localFieldCount
        , final LinearLayout container, final LinearLayout headerLayout, final LinearLayout footerLayout
        , final LinearLayout contentLayout, final SVGA svgaView, final MediumTextView titleText
        , final TextView okText, final TextView cancelText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
		this.container = container;
		this.headerLayout = headerLayout;
		this.footerLayout = footerLayout;
		this.contentLayout = contentLayout;
		this.svgaView = svgaView;
		this.titleText = titleText;
		this.okText = okText;
		this.cancelText = cancelText;
	}

	@NonNull
	public static SubscriptionScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		// Fills in DataBindingUtil's default component, so this behaves like the four-argument
		// form called with that component.
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}
	@Deprecated
	@NonNull
	public static SubscriptionScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable final Object component) {
		// This uses LayoutIds.fragment_guide1 as the layout. bind() below passes the same id,
		// so both paths check against one layout.
		return ViewDataBinding.inflateInternal(inflater, com.zaldelix.clean.ResourceIds.LayoutIds.fragment_guide1, root, attachToRoot, component);
	}

	@Deprecated
	@NonNull
	public static SubscriptionScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable final Object component) {
		// A null parent with attachToRoot false gives a root view with no parent, which the caller
		// must add to a container itself.
		return ViewDataBinding.inflateInternal(inflater, com.zaldelix.clean.ResourceIds.LayoutIds.fragment_guide1, null, false, component);
	}

	public static SubscriptionScreenBinding bind(@NonNull View view) {
		// Uses the default binding component and then checks the view against fragment_guide1
		// through the two-argument bind.
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static SubscriptionScreenBinding inflate(@NonNull LayoutInflater inflater) {
		// Has no parent argument, so it goes through the two-argument inflate and the root is not
		// attached.
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static SubscriptionScreenBinding bind(@NonNull View view, @Nullable final Object component) {
		// The cast narrows the general binding returned by ViewDataBinding.bind to this type.
		return (SubscriptionScreenBinding)bind(component, view, com.zaldelix.clean.ResourceIds.LayoutIds.fragment_guide1);
	}

	/**
	 * getPresenter returns whatever value a subclass implementation of this method last stored in
	 * presenter.
	 */
	public abstract void setPresenter(@Nullable GuideFragment presenter);

	@Nullable
	public GuideFragment getPresenter() {
		return this.presenter;
	}

	/**
	 * Protected so a subclass's setPresenter can assign it; it is null until set.
	 */
	@Bindable
	protected GuideFragment presenter;
}
