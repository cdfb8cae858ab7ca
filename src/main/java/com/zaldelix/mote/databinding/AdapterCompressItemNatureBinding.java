/*
 * Abstract binding for the adapter_compress_item_nature layout, with the displayed
 * CompressItemModel held in mItem. Every static inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or the inherited bind with that layout id. The short forms pass
 * DataBindingUtil's default component. getItem reads mItem, while setItem is left to a concrete
 * subclass.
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

import com.zaldelix.mote.model.CompressItemModel;
import com.jalrovan.tool.R;

public abstract class AdapterCompressItemNatureBinding extends ViewDataBinding {
  @NonNull
  public static AdapterCompressItemNatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so attachToRoot alone decides whether the inflated
    // view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterCompressItemNatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterCompressItemNatureBinding>inflateInternal(inflater, R.layout.adapter_compress_item_nature, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterCompressItemNatureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterCompressItemNatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent and false means the returned root view is not attached anywhere, so
    // the caller must add it.
    return ViewDataBinding.<AdapterCompressItemNatureBinding>inflateInternal(inflater, R.layout.adapter_compress_item_nature, null, false, component);
  }

  public static AdapterCompressItemNatureBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterCompressItemNatureBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is needed because the inherited bind returns a general ViewDataBinding for the
    // given layout id.
    return (AdapterCompressItemNatureBinding)bind(component, view, R.layout.adapter_compress_item_nature);
  }

  @Nullable
  public CompressItemModel getItem() {
    return mItem;
  }

  public abstract void setItem(@Nullable CompressItemModel item);

  protected AdapterCompressItemNatureBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @Bindable
  protected CompressItemModel mItem;
}
