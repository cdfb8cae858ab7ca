/*
 * Gives typed access to the RoundViewGroup and the two text views of the adapter_cpu layout, and
 * carries the CPUInfo it is bound to. Inflation and binding both go through ViewDataBinding with
 * the adapter_cpu layout id. The short overloads supply DataBindingUtil's default component before
 * delegating.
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

import com.zaldelix.clean.R;
import com.zaldelix.clean.model.CPUInfo;
import com.zaldelix.clean.ui.widgets.RoundViewGroup;

/**
 * Binding for the adapter_cpu layout: a RoundViewGroup plus value and label text views, with a
 * CPUInfo as its variable.
 */
public abstract class CPUInfoBinding extends ViewDataBinding {
  @NonNull
  public final RoundViewGroup roundGroup;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final TextView labelText;

  @Bindable
  protected CPUInfo cpuInfo;

  /**
   * Keeps the view handles passed in for the inflated hierarchy, after the base constructor has
   * recorded the root and the local field count.
   */
  protected CPUInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundViewGroup roundGroup, TextView valueText, TextView labelText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.roundGroup = roundGroup;
    this.valueText = valueText;
    this.labelText = labelText;
  }

  public abstract void setCpuInfo(@Nullable CPUInfo cpuInfo);

  @Nullable
  public CPUInfo getCpuInfo() {
    // Null until a value is stored in cpuInfo.
    return cpuInfo;
  }

  @NonNull
  public static CPUInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the views are added to root; with false, root only supplies layout
    // parameters for the inflated views.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CPUInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CPUInfoBinding>inflateInternal(inflater, R.layout.adapter_cpu, root, attachToRoot, component);
  }

  @NonNull
  public static CPUInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CPUInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so the views are created detached and without parent layout
    // parameters.
    return ViewDataBinding.<CPUInfoBinding>inflateInternal(inflater, R.layout.adapter_cpu, null, false, component);
  }

  public static CPUInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CPUInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // Requires view to be the root of the adapter_cpu layout.
    return (CPUInfoBinding)bind(component, view, R.layout.adapter_cpu);
  }
}
