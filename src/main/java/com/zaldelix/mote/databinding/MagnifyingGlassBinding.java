/*
 * Gives typed access to the views of the activity_nature_magnifying_glass layout and to a bindable
 * MagnifyingGlass variable. Every static inflate and bind overload ends in either
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with that one layout id, and casts the
 * result to this type. Overloads that take no component fill in
 * DataBindingUtil.getDefaultComponent(). The view references are fixed in the constructor. The
 * variable lives in a protected field that setMagnifyingGlass, left to a concrete subclass, is
 * meant to write and getMagnifyingGlass reads back.
 */
package com.zaldelix.mote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaldelix.camera.CameraView;
import com.zaldelix.mote.ui.activities.MagnifyingGlass;
import com.lhl.databinding.widget.ShapeViewGroup;
import com.jalrovan.tool.R;

public abstract class MagnifyingGlassBinding extends ViewDataBinding {


    @NonNull
    public final FrameLayout frameLayout;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final LinearLayout linearLayout;
    @NonNull
    public final CameraView cameraView;
    @NonNull
    public final ShapeViewGroup shapeViewGroup;
    @NonNull
    public final TextView textView;
    @NonNull
    public final View maskView;

    /**
     * The view arguments are stored in the order they are handed in, so a subclass must pass
     * frame, image, linear, camera, shape group, text and then mask. _localFieldCount goes
     * unchanged to the superclass.
     */
    protected MagnifyingGlassBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout frameLayout, ImageView imageView, LinearLayout linearLayout, CameraView cameraView, ShapeViewGroup shapeViewGroup, TextView textView, View maskView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frameLayout = frameLayout;
        this.imageView = imageView;
        this.linearLayout = linearLayout;
        this.cameraView = cameraView;
        this.shapeViewGroup = shapeViewGroup;
        this.textView = textView;
        this.maskView = maskView;
    }


    /**
     * Inflates the layout into the given parent with the default binding component.
     */
    @NonNull
    public static MagnifyingGlassBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the layout into the given parent with the given binding component.
     */
    @Deprecated
    @NonNull
    public static MagnifyingGlassBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
                                                 @Nullable Object bindingComponent) {
        // The cast throws ClassCastException if the binding created for this layout id is not a
        // MagnifyingGlassBinding.
        return (MagnifyingGlassBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_nature_magnifying_glass, root, attachToRoot, bindingComponent);
    }

    /**
     * Inflates the layout without a parent, using the given binding component.
     */
    @Deprecated
    @NonNull
    public static MagnifyingGlassBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // A null root with attachToRoot false leaves the inflated tree detached, so the caller
        // must add the root view to a parent itself.
        return (MagnifyingGlassBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_nature_magnifying_glass, null, false, bindingComponent);
    }

    /**
     * Binds to an already inflated view with the default binding component.
     */
    public static MagnifyingGlassBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the layout without a parent, using the default binding component.
     */
    @NonNull
    public static MagnifyingGlassBinding inflate(@NonNull LayoutInflater inflater) {
        // Goes through the two-argument overload, so it ends in the same parentless inflation.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds to an already inflated view with the given binding component.
     */
    @Deprecated
    public static MagnifyingGlassBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // This three-argument call resolves to the inherited static ViewDataBinding.bind with this
        // layout id, not back to this class's two-argument bind.
        return (MagnifyingGlassBinding)bind(bindingComponent, view, R.layout.activity_nature_magnifying_glass);
    }

    /**
     * Stays null until something assigns it. The getter returns whatever was last stored, with no
     * copy.
     */
    @Bindable
    protected MagnifyingGlass magnifyingGlass;

    public abstract void setMagnifyingGlass(@Nullable MagnifyingGlass magnifyingGlass);


    @Nullable
    public MagnifyingGlass getMagnifyingGlass() {
        return this.magnifyingGlass;
    }
}
