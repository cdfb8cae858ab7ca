/*
 * Holds typed references to two image views and two text views from the adapter_configuration
 * layout, along with the ConfigurationModel assigned to it. Callers obtain instances through the
 * static inflate and bind methods, which hand the adapter_configuration layout id to
 * ViewDataBinding. Overloads that lack a component pass DataBindingUtil.getDefaultComponent().
 * Subclasses receive the views through the protected constructor and decide in setConfiguration
 * how the model is kept.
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

import com.zaldelix.clean.R;
import com.zaldelix.clean.model.ConfigurationModel;

public abstract class ConfigurationBinding extends ViewDataBinding {
  @NonNull
  public final ImageView primaryImage;

  @NonNull
  public final ImageView secondaryImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  /**
   * Read back unchanged by getConfiguration, so it is null until something assigns it.
   */
  @Bindable
  protected ConfigurationModel configuration;

  /**
   * The base constructor registers the root view and the number of observed local fields before
   * the four view handles are stored.
   */
  protected ConfigurationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView primaryImage, ImageView secondaryImage, TextView titleText,
      TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryImage = primaryImage;
    this.secondaryImage = secondaryImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  public abstract void setConfiguration(@Nullable ConfigurationModel configuration);

  @Nullable
  public ConfigurationModel getConfiguration() {
    return configuration;
  }

  @NonNull
  public static ConfigurationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ConfigurationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ConfigurationBinding>inflateInternal(inflater, R.layout.adapter_configuration, root, attachToRoot, component);
  }

  @NonNull
  public static ConfigurationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ConfigurationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Creates the hierarchy detached; binding.getRoot() must be added to a parent before it can be
    // shown.
    return ViewDataBinding.<ConfigurationBinding>inflateInternal(inflater, R.layout.adapter_configuration, null, false, component);
  }

  public static ConfigurationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ConfigurationBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects view to be the root of an adapter_configuration hierarchy, and the shared lookup
    // result is cast to this type.
    return (ConfigurationBinding)bind(component, view, R.layout.adapter_configuration);
  }
}
