/*
 * Holds the four constraint layouts and four text views of the fragment_nature_home layout, plus a
 * bindable HomeFragment that a concrete subclass stores through setFragment. The short inflate and
 * bindView overloads add DataBindingUtil.getDefaultComponent(). They then forward to
 * ViewDataBinding.inflateInternal or bind with fragment_nature_home.
 */
package com.zaldelix.mote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaldelix.mote.ui.fragments.HomeFragment;
import com.jalrovan.tool.R;

public abstract class FragmentNatureHomeBinding extends ViewDataBinding {
    @NonNull
    public final TextView actionText;
    @NonNull
    public final ConstraintLayout bodyLayout;
    @NonNull
    public final ConstraintLayout footerLayout;
    @NonNull
    public final ConstraintLayout headerLayout;
    @NonNull
    public final TextView hintText;
    @NonNull
    public final ConstraintLayout homeRoot;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView titleText;
    /**
     * Stays null until setFragment runs, and getFragment returns it unchanged.
     */
    @Bindable
    protected HomeFragment fragment;

    /**
     * Arguments arrive as the four layouts (root, header, body, footer) and then the title,
     * subtitle, action and hint texts. This is not the order the fields are declared in, so a
     * subclass must pass its views in this parameter order or they land in the wrong fields.
     */
    protected FragmentNatureHomeBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout homeRoot,
            ConstraintLayout headerLayout, ConstraintLayout bodyLayout, ConstraintLayout footerLayout, TextView titleText,
            TextView subtitleText, TextView actionText, TextView hintText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.homeRoot = homeRoot;
        this.headerLayout = headerLayout;
        this.bodyLayout = bodyLayout;
        this.footerLayout = footerLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.actionText = actionText;
        this.hintText = hintText;
    }

    /**
     * Forwards with the default component. When attachToRoot is true, the inflated layout is added
     * to root.
     */
    @NonNull
    public static FragmentNatureHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentNatureHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentNatureHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object bindingComponent) {
        return (FragmentNatureHomeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_nature_home, root,
                attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static FragmentNatureHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and does not attach, so no parent layout parameters are
        // generated for the root view.
        return (FragmentNatureHomeBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.fragment_nature_home, null, false, bindingComponent);
    }

    public static FragmentNatureHomeBinding bindView(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentNatureHomeBinding bindView(@NonNull View view, @Nullable Object bindingComponent) {
        // Expects view to be the root of a fragment_nature_home layout.
        return (FragmentNatureHomeBinding) bind(bindingComponent, view, R.layout.fragment_nature_home);
    }

    @Nullable
    public HomeFragment getFragment() {
        return fragment;
    }

    /**
     * The concrete subclass implements this, filling the field that getFragment reads.
     */
    public abstract void setFragment(@Nullable HomeFragment fragment);
}
