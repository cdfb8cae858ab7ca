/*
 * Declares the binding for the activity_wei_xin_cleaning_qf layout: it holds the SVGA view and two
 * text views from that layout plus a bindable WeiXinCleaning reference that a subclass stores
 * through setWeiXinCleaning. Each inflate and bind overload without a component forwards to its
 * counterpart with DataBindingUtil's default component. That counterpart calls the ViewDataBinding
 * helpers and casts their result to this type.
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

import com.zaldelix.clean.ResourceIds;
import com.zaldelix.clean.ui.activities.WeiXinCleaning;
import com.zaldelix.clean.ui.widgets.FontTextView;
import com.zaldelix.clean.ui.widgets.MediumTextView;
import com.zaldelix.clean.ui.widgets.SVGA;

public abstract class WeiXinCleaningBinding extends ViewDataBinding {
	@NonNull
	public final SVGA svgaView;
	@NonNull
	public final FontTextView fontTextView;
	@NonNull
	public final MediumTextView mediumTextView;
	@Bindable
	protected WeiXinCleaning weiXinCleaning;

	/**
	 * localFieldCount goes straight to ViewDataBinding and sets how many observable slots the
	 * subclass can register.
	 */
	protected WeiXinCleaningBinding(final Object bindingComponent, final View root, final int localFieldCount, final SVGA svgaView, final FontTextView fontTextView, final MediumTextView mediumTextView) {
		super(bindingComponent, root, localFieldCount);
		this.svgaView = svgaView;
		this.fontTextView = fontTextView;
		this.mediumTextView = mediumTextView;
	}

	@NonNull
	public static WeiXinCleaningBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}
	@Deprecated
	@NonNull
	public static WeiXinCleaningBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final Object bindingComponent) {
		// With attachToRoot false, root only supplies layout parameters and the inflated view is
		// not added to it.
		return (WeiXinCleaningBinding)inflateInternal(inflater, ResourceIds.LayoutIds.activity_wei_xin_cleaning_qf, root, attachToRoot, bindingComponent);
	}

	@NonNull
	public static WeiXinCleaningBinding inflate(@NonNull final LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}
	@Deprecated
	@NonNull
	public static WeiXinCleaningBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final Object bindingComponent) {
		// No parent is given, so the inflated root gets no layout parameters from a container and
		// stays detached.
		return (WeiXinCleaningBinding)inflateInternal(inflater, ResourceIds.LayoutIds.activity_wei_xin_cleaning_qf, null, false, bindingComponent);
	}

	/**
	 * The view must be the root of a layout inflated from
	 * ResourceIds.LayoutIds.activity_wei_xin_cleaning_qf.
	 */
	public static WeiXinCleaningBinding bind(@NonNull final View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}
	@Deprecated
	public static WeiXinCleaningBinding bind(@NonNull final View view, @Nullable final Object bindingComponent) {
		// The cast holds only when the view's layout resolves to this binding type.
		return (WeiXinCleaningBinding)bind(bindingComponent, view, ResourceIds.LayoutIds.activity_wei_xin_cleaning_qf);
	}

	public abstract void setWeiXinCleaning(@Nullable WeiXinCleaning WeiXinCleaning);
	;

	@Nullable
	public WeiXinCleaning getWeiXinCleaning() {
		return this.weiXinCleaning;
	}
}
