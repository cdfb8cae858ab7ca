/*
 * Turns an inflated or existing fragment_home view tree into an object whose public final fields
 * reach its views directly. The three-argument inflate, the one-argument inflate and the
 * one-argument bind fetch DataBindingUtil's default component and forward it. The component-taking
 * overloads then hand the fragment_home id to the base class's inflateInternal or bind. The class
 * name and the layout name differ, so those id arguments are what tie this binding to its layout.
 * Nothing here reads or changes a view.
 */
package com.zaldelix.clean.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaldelix.clean.R;
import com.zaldelix.clean.ui.fragments.HomeFragment;
import com.zaldelix.clean.ui.widgets.MediumTextView;
import com.zaldelix.clean.ui.widgets.WaveView;

/**
 * Binding for R.layout.fragment_home. It holds that layout's views as final fields and one
 * bindable HomeFragment variable. A concrete subclass supplies setFragment.
 */
public abstract class FragmentCleanBinding extends ViewDataBinding {
    /**
     * This class never writes fragment; getFragment reads it and setFragment is declared abstract.
     */
    @Bindable
    protected HomeFragment fragment;
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final ImageView iconLeft;
    @NonNull
    public final ImageView iconTop;
    @NonNull
    public final ImageView iconBottom;
    @NonNull
    public final ImageView iconStart;
    @NonNull
    public final ImageView iconEnd;
    @NonNull
    public final ImageView iconCenter;
    @NonNull
    public final ImageView iconExtra1;
    @NonNull
    public final ImageView iconExtra2;
    @NonNull
    public final ImageView iconExtra3;
    @NonNull
    public final ImageView iconExtra4;
    @NonNull
    public final ImageView iconExtra5;
    @NonNull
    public final LinearLayout panelHeader;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final MediumTextView primaryText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView labelText;
    @NonNull
    public final TextView valueText;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final TextView detailText;
    @NonNull
    public final TextView summaryText;
    @NonNull
    public final TextView hintText;
    @NonNull
    public final MediumTextView countText;
    @NonNull
    public final MediumTextView totalText;
    @NonNull
    public final MediumTextView sizeText;
    @NonNull
    public final MediumTextView unitText;
    @NonNull
    public final View divider;
    @NonNull
    public final LinearLayout rowFirst;
    @NonNull
    public final LinearLayout rowSecond;
    @NonNull
    public final LinearLayout rowThird;
    @NonNull
    public final LinearLayout rowFourth;
    @NonNull
    public final LinearLayout rowFifth;
    @NonNull
    public final ConstraintLayout cardTop;
    @NonNull
    public final ConstraintLayout cardBottom;
    @NonNull
    public final ConstraintLayout cardMiddle;
    @NonNull
    public final WaveView waveView;

    /**
     * Pairing is by argument position, and many field names differ from their arguments:
     * iconBottom gets ivFixedMiddleLeft, valueText gets f_size_unit, sizeText gets f_bottom_btn,
     * cardBottom gets layVideoRoot. Adding or reordering a view means keeping the parameter list
     * and the assignments in the same order. Neighbouring arguments often share a type, so a swap
     * still compiles but wires the wrong view. For example, the eleven ImageView parameters run
     * back to back.
     */
    protected FragmentCleanBinding(Object bindingComponent, View root, int localFieldCount, FrameLayout f_cont, ImageView ivFixedTopLeft, ImageView ivFixedTopRight,
            ImageView ivFixedMiddleLeft, ImageView ivFixedMiddleRight, ImageView ivFixedBottomLeft,
            ImageView ivFixedBottomRight, ImageView ivLeftSideTop, ImageView ivLeftSideMiddle,
            ImageView ivLeftSideBottom, ImageView ivRightSideTop,
            ImageView ivRightSideMiddle, LinearLayout layCleanWarp,
            TextView f_title, MediumTextView f_title_btn, TextView f_content,
            TextView f_size_title, TextView f_size_unit, TextView f_rubbish_size, TextView f_rubbish_unit,
            TextView f_scan_note, TextView f_tags, MediumTextView tvInnerIconTextTopLeft, MediumTextView tvInnerIconTextTopRight, MediumTextView f_bottom_btn,
            MediumTextView tvInnerIconTextBottomRight, View divScanView, LinearLayout layCard1, LinearLayout layCard2,
            LinearLayout layCard3, LinearLayout layCard4, LinearLayout layCard5,
            ConstraintLayout layPhotoRoot, ConstraintLayout layVideoRoot, ConstraintLayout layInstallRoot, WaveView waveCleanView) {
        // localFieldCount and the component go straight to the base constructor and are not kept
        // in this class.
        super(bindingComponent, root, localFieldCount);
        this.container = f_cont;
        this.iconLeft = ivFixedTopLeft;
        this.iconTop = ivFixedTopRight;
        this.iconBottom = ivFixedMiddleLeft;
        this.iconStart = ivFixedMiddleRight;
        this.iconEnd = ivFixedBottomLeft;
        this.iconCenter = ivFixedBottomRight;
        this.iconExtra1 = ivLeftSideTop;
        this.iconExtra2 = ivLeftSideMiddle;
        this.iconExtra3 = ivLeftSideBottom;
        this.iconExtra4 = ivRightSideTop;
        this.iconExtra5 = ivRightSideMiddle;
        this.panelHeader = layCleanWarp;
        this.titleText = f_title;
        this.primaryText = f_title_btn;
        this.subtitleText = f_content;
        this.labelText = f_size_title;
        this.valueText = f_size_unit;
        this.statusText = f_rubbish_size;
        this.detailText = f_rubbish_unit;
        this.summaryText = f_scan_note;
        this.hintText = f_tags;
        // These four arrive typed as MediumTextView, matching their fields, so callers can use
        // that widget's own methods without a cast.
        this.countText = tvInnerIconTextTopLeft;
        this.totalText = tvInnerIconTextTopRight;
        this.sizeText = f_bottom_btn;
        this.unitText = tvInnerIconTextBottomRight;
        this.divider = divScanView;
        this.rowFirst = layCard1;
        this.rowSecond = layCard2;
        this.rowThird = layCard3;
        this.rowFourth = layCard4;
        this.rowFifth = layCard5;
        this.cardTop = layPhotoRoot;
        this.cardBottom = layVideoRoot;
        this.cardMiddle = layInstallRoot;
        this.waveView = waveCleanView;
    }

    /**
     * Same as the four-argument overload called with DataBindingUtil.getDefaultComponent(); with
     * attachToRoot false and a non-null root, root still supplies layout parameters.
     */
    @NonNull
    public static FragmentCleanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentCleanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Every inflate overload ends here, so fragment_home is the only layout this class
        // inflates.
        return ViewDataBinding.<FragmentCleanBinding>inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static FragmentCleanBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Null parent and attachToRoot false, so the binding's root view is returned unattached.
        // Trace for inflate(inflater): it calls inflate(inflater, defaultComponent), which lands
        // here with root null.
        return ViewDataBinding.<FragmentCleanBinding>inflateInternal(inflater, R.layout.fragment_home, null, false, component);
    }

    /**
     * The view must be the root of a fragment_home layout, because the base class looks up the
     * binding by that layout id.
     */
    public static FragmentCleanBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentCleanBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentCleanBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast is required because the base bind is typed ViewDataBinding; the fragment_home
        // id passed here must match the view's layout.
        return (FragmentCleanBinding)bind(component, view, R.layout.fragment_home);
    }

    /**
     * Returns null until setFragment has stored a value, since this class never assigns fragment.
     */
    @Nullable
    public HomeFragment getFragment() {
        return fragment;
    }

    /**
     * Because this method is abstract, FragmentCleanBinding cannot be constructed directly;
     * callers obtain instances from the static inflate and bind methods.
     */
    public abstract void setFragment(@Nullable HomeFragment fragment);
}
