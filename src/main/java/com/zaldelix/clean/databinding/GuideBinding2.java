/*
 * Defines the abstract binding for the adapter_guide layout, with no view fields and one bindable
 * GuideModel variable. Callers get an instance from an inflate or bind factory. The overloads
 * without a component pass DataBindingUtil's default component to the deprecated ones, which hand
 * the adapter_guide layout id to ViewDataBinding. GuideBindingImpl extends this class and supplies
 * setGuideModel.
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
import com.zaldelix.clean.model.GuideModel;

public abstract class GuideBinding2 extends ViewDataBinding {
  @Bindable
  protected GuideModel guideModel;

  /**
   * No views are passed up here, unlike the other bindings; the implementation keeps its own
   * private view references.
   */
  protected GuideBinding2(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setGuideModel(@Nullable GuideModel guideModel);

  @Nullable
  public GuideModel getGuideModel() {
    // Returns whatever the last setGuideModel call stored, or null before any call.
    return guideModel;
  }

  @NonNull
  public static GuideBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GuideBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<GuideBinding2>inflateInternal(inflater, ResourceIds.LayoutIds.adapter_guide, root, attachToRoot, component);
  }

  @NonNull
  public static GuideBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GuideBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so the result is detached and the caller must add its root view.
    return ViewDataBinding.<GuideBinding2>inflateInternal(inflater, ResourceIds.LayoutIds.adapter_guide, null, false, component);
  }

  public static GuideBinding2 bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GuideBinding2 bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing adapter_guide view instead of inflating a new one.
    return (GuideBinding2)bind(component, view, ResourceIds.LayoutIds.adapter_guide);
  }
}
