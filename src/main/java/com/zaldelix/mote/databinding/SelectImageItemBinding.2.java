package com.zaldelix.mote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaldelix.mote.model.SelectImageItemModel;
import com.jalrovan.tool.R;

/**
 * Abstract binding for R.layout.adapter_image_item_nature. The generated subclass implements
 * setModel and supplies selectIcon.
 */
public abstract class SelectImageItemBinding extends ViewDataBinding {
  @Bindable
  protected SelectImageItemModel model;
  @NonNull
  public final ImageView selectIcon;

  protected SelectImageItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView selectIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.selectIcon = selectIcon;
  }

  public abstract void setModel(@Nullable SelectImageItemModel model);

  @Nullable
  public SelectImageItemModel getModel() {
    return model;
  }

  @NonNull
  public static SelectImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default DataBindingComponent; the deprecated overloads take one
    // explicitly.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SelectImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<SelectImageItemBinding>inflateInternal(inflater, R.layout.adapter_image_item_nature, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static SelectImageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SelectImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent and without attaching, so the caller must add the root view itself.
    return ViewDataBinding.<SelectImageItemBinding>inflateInternal(inflater, R.layout.adapter_image_item_nature, null, false, bindingComponent);
  }

  public static SelectImageItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SelectImageItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The view must be the root of adapter_image_item_nature for its children to be mapped.
    return ViewDataBinding.<SelectImageItemBinding>bind(bindingComponent, view, R.layout.adapter_image_item_nature);
  }
}
