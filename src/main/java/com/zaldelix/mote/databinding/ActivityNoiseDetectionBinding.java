/*
 * Declares the views and the NoiseDetection variable of the activity_nature_noise_detection
 * layout, with static factories that inflate or bind it. Each inflate or bind overload without a
 * component argument uses DataBindingUtil's default component and delegates to its deprecated
 * twin. Both inflate paths go through ViewDataBinding.inflateInternal with the same layout id. The
 * concrete subclass builds the views, passes them to the constructor and implements
 * setNoiseDetection.
 */
package com.zaldelix.mote.databinding;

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

import com.zaldelix.mote.widget.Progress;
import com.lhl.databinding.widget.RecyclerView;
import com.lhl.databinding.widget.ShapeViewGroup;
import com.jalrovan.tool.R;

public abstract class ActivityNoiseDetectionBinding extends ViewDataBinding {
  @Bindable
  protected com.zaldelix.mote.ui.activities.NoiseDetection noiseDetection;
  @NonNull
  public final android.widget.FrameLayout frameLayout;
  @NonNull
  public final Progress progress;
  @NonNull
  public final RecyclerView recyclerView;
  @NonNull
  public final com.lhl.databinding.widget.ShapeViewGroup shapeView;
  @NonNull
  public final TextView titleText;
  @NonNull
  public final TextView subtitleText;
  @NonNull
  public final TextView footerText;

  /**
   * Receives views that the subclass has already found in the inflated layout and keeps them in
   * the final public fields. _localFieldCount is passed on to ViewDataBinding.
   */
  protected ActivityNoiseDetectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout frameLayout, Progress progress, RecyclerView recyclerView,
      ShapeViewGroup shapeView, TextView titleText, TextView subtitleText, TextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameLayout = frameLayout;
    this.progress = progress;
    this.recyclerView = recyclerView;
    this.shapeView = shapeView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.footerText = footerText;
  }

  /**
   * Implemented by the generated subclass, which stores the value and schedules a rebind.
   */
  public abstract void setNoiseDetection(
      @Nullable com.zaldelix.mote.ui.activities.NoiseDetection noiseDetection);

  @Nullable
  public com.zaldelix.mote.ui.activities.NoiseDetection getNoiseDetection() {
    return noiseDetection;
  }

  @NonNull
  public static ActivityNoiseDetectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityNoiseDetectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // The attachToRoot argument decides whether the inflated view is added to root.
    return ViewDataBinding.<ActivityNoiseDetectionBinding>inflateInternal(inflater, R.layout.activity_nature_noise_detection, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityNoiseDetectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityNoiseDetectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null root with attachToRoot false leaves the new view unattached, so the caller must add
    // it to a parent.
    return ViewDataBinding.<ActivityNoiseDetectionBinding>inflateInternal(inflater, R.layout.activity_nature_noise_detection, null, false, bindingComponent);
  }

  public static ActivityNoiseDetectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNoiseDetectionBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast assumes that the binding ViewDataBinding creates for this layout id is this class
    // or a subclass of it.
    return (ActivityNoiseDetectionBinding) bind(bindingComponent, view, R.layout.activity_nature_noise_detection);
  }
}
