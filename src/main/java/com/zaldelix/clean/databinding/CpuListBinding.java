/*
 * Declares the typed binding for the activity_cpu_list layout. The inflate and bind factories
 * return an instance whose final fields point at the layout's eight views. The overloads without a
 * component pass DataBindingUtil's default component to the deprecated overloads, so every path
 * ends in inflateInternal or bind with the same layout id. A concrete subclass supplies
 * setCpuList, and getCpuList reads back the CPUList value held in the protected field.
 */
package com.zaldelix.clean.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaldelix.clean.ResourceIds;
import com.zaldelix.clean.ui.activities.CPUList;
import com.lhl.databinding.widget.RecyclerView;

public abstract class CpuListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final TextView actionText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final View divider;

  @Bindable
  protected CPUList cpuList;

  /**
   * The subclass locates the views and passes them in here, where they are stored once and never
   * reassigned; _localFieldCount tells ViewDataBinding how many observable fields to track.
   */
  protected CpuListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, RecyclerView recyclerView, TextView titleText, TextView subtitleText,
      TextView valueText, TextView actionText, TextView hintText, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.valueText = valueText;
    this.actionText = actionText;
    this.hintText = hintText;
    this.divider = divider;
  }

  /**
   * Left to the concrete binding; getCpuList only returns what that implementation stores in
   * cpuList.
   */
  public abstract void setCpuList(@Nullable CPUList cpuList);

  @Nullable
  public CPUList getCpuList() {
    // Returns null until a value has been stored.
    return cpuList;
  }

  @NonNull
  public static CpuListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated hierarchy is added to root; with false, root only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CpuListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CpuListBinding>inflateInternal(inflater, ResourceIds.LayoutIds.activity_cpu_list, root, attachToRoot, component);
  }

  @NonNull
  public static CpuListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CpuListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes no parent, so the root view comes back detached and without parent layout parameters.
    return ViewDataBinding.<CpuListBinding>inflateInternal(inflater, ResourceIds.LayoutIds.activity_cpu_list, null, false, component);
  }

  public static CpuListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CpuListBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from activity_cpu_list instead of inflating a new one.
    return (CpuListBinding)bind(component, view, ResourceIds.LayoutIds.activity_cpu_list);
  }
}
