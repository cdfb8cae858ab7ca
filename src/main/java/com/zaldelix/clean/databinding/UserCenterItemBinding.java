/*
 * Declares the binding type for the adapter_user_center layout, exposing the row's icon ImageView
 * and a bindable UserCenterItem. Each inflate and bind overload routes through ViewDataBinding
 * with that layout id, using DataBindingUtil's default component where none is passed.
 * AdapterUserCenterBinding extends it and implements setItem.
 */
package com.zaldelix.clean.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaldelix.clean.ResourceIds;
import com.zaldelix.clean.model.Config;

public abstract class UserCenterItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  /**
   * Protected so the subclass's setItem can store the item; getItem returns it as is.
   */
  @Bindable
  protected Config.UserCenterItem item;

  protected UserCenterItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon) {
    super(_bindingComponent, _root, _localFieldCount);
    // The icon is handed in already mapped by the subclass constructor, which then clears its tag
    // and does its own setup.
    this.icon = icon;
  }

  public abstract void setItem(@Nullable Config.UserCenterItem item);

  @Nullable
  public Config.UserCenterItem getItem() {
    return item;
  }

  @NonNull
  public static UserCenterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UserCenterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates adapter_user_center under root; when attachToRoot is false root only supplies
    // layout params, per LayoutInflater.
    return ViewDataBinding.<UserCenterItemBinding>inflateInternal(inflater, ResourceIds.LayoutIds.adapter_user_center, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static UserCenterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching: the caller, such as a list adapter, must add the view itself.
    return ViewDataBinding.<UserCenterItemBinding>inflateInternal(inflater, ResourceIds.LayoutIds.adapter_user_center, null, false, component);
  }

  public static UserCenterItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserCenterItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view; the cast relies on it having been inflated from adapter_user_center.
    return (UserCenterItemBinding)bind(component, view, ResourceIds.LayoutIds.adapter_user_center);
  }

  @NonNull
  public static UserCenterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
}
