/*
 * Declares the binding for the adapter_nature_my layout, holding one bindable
 * Config.UserCenterItem that a subclass stores through setUserCenterItem. Every inflate and bind
 * overload ends in the library's inflateInternal or bind with that layout id, and the overloads
 * without a component use DataBindingUtil's default component.
 */
package com.zaldelix.mote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaldelix.clean.model.Config;
import com.jalrovan.tool.R;

public abstract class AdapterNatureMyBinding extends ViewDataBinding {
  /**
   * Stays null until setUserCenterItem is called; getUserCenterItem returns it as stored.
   */
  @Bindable
  protected Config.UserCenterItem userCenterItem;

  /**
   * _localFieldCount is the number of observable fields the subclass watches.
   */
  protected AdapterNatureMyBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setUserCenterItem(@Nullable Config.UserCenterItem val);

  @Nullable
  public Config.UserCenterItem getUserCenterItem() {
    return userCenterItem;
  }

  @NonNull
  public static AdapterNatureMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterNatureMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // When attachToParent is false, parent only supplies layout parameters and the inflated view
    // is not added to it.
    return (AdapterNatureMyBinding)ViewDataBinding.<AdapterNatureMyBinding>inflateInternal(inflater, R.layout.adapter_nature_my, parent, attachToParent, component);
  }

  @NonNull
  public static AdapterNatureMyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterNatureMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root's layout parameters from the XML have nothing to be resolved
    // against and are not applied.
    return (AdapterNatureMyBinding)ViewDataBinding.<AdapterNatureMyBinding>inflateInternal(inflater, R.layout.adapter_nature_my, null, false, component);
  }

  public static AdapterNatureMyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterNatureMyBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that was already inflated from adapter_nature_my; the cast relies on that
    // layout id.
    return (AdapterNatureMyBinding)bind(component, view, R.layout.adapter_nature_my);
  }
}
