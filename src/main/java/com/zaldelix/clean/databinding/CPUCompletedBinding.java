/*
 * Exposes the views of the activity_cpu_completed layout as final fields and holds the
 * CPUCompleted value the layout is bound to. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with that layout id. Both bind overloads wrap a root that has
 * already been inflated. The overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent() and then delegate.
 */
package com.zaldelix.clean.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaldelix.clean.R;
import com.zaldelix.clean.ui.activities.CPUCompleted;
import com.zaldelix.clean.ui.widgets.SVGA;
import com.lhl.databinding.widget.PercentViewGroup;

/**
 * Binding for the activity_cpu_completed layout: two frames, a PercentViewGroup, an SVGA view and two text
 * views, with a CPUCompleted as its variable.
 */
public abstract class CPUCompletedBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final FrameLayout overlayFrame;

  @NonNull
  public final PercentViewGroup percentGroup;

  @NonNull
  public final SVGA svgaView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView descriptionText;

  @Bindable
  protected CPUCompleted cpuCompleted;

  /**
   * The base constructor runs first to register the root and the count of observed local fields.
   * Only then are the view references stored, and since each field is final, the views stay fixed
   * for the life of the binding.
   */
  protected CPUCompletedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout contentFrame, FrameLayout overlayFrame, PercentViewGroup percentGroup,
      SVGA svgaView, TextView titleText, TextView descriptionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentFrame = contentFrame;
    this.overlayFrame = overlayFrame;
    this.percentGroup = percentGroup;
    this.svgaView = svgaView;
    this.titleText = titleText;
    this.descriptionText = descriptionText;
  }

  public abstract void setCpuCompleted(@Nullable CPUCompleted cpuCompleted);

  @Nullable
  public CPUCompleted getCpuCompleted() {
    // Returns the protected field unchanged, so the result is null until something assigns
    // cpuCompleted.
    return cpuCompleted;
  }

  @NonNull
  public static CPUCompletedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CPUCompletedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CPUCompletedBinding>inflateInternal(inflater, R.layout.activity_cpu_completed, root, attachToRoot, component);
  }

  @NonNull
  public static CPUCompletedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CPUCompletedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Creates the views with no parent and without attaching them, so the caller must add
    // getRoot() to a container itself.
    return ViewDataBinding.<CPUCompletedBinding>inflateInternal(inflater, R.layout.activity_cpu_completed, null, false, component);
  }

  public static CPUCompletedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CPUCompletedBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a hierarchy inflated from activity_cpu_completed, and the
    // shared lookup result is cast to this type.
    return (CPUCompletedBinding)bind(component, view, R.layout.activity_cpu_completed);
  }
}
