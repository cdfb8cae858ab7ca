/*
 * Abstract data binding for the show-page fragment layout, holding a ShowPageFragment as its
 * bindable view model. Its inflate overloads create R.layout.fragment_show_page_nature through
 * ViewDataBinding.inflateInternal, and its bind overloads wrap a view already inflated from that
 * layout. Each overload without a component argument forwards DataBindingUtil's default component.
 * Concrete subclasses supply setViewModel.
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

import com.zaldelix.mote.ui.fragments.ShowPageFragment;
import com.jalrovan.tool.R;

public abstract class FragmentShowPageNatureBinding extends ViewDataBinding {
  @Bindable
  protected ShowPageFragment viewModel;

  /**
   * Passes the number of observable local fields the concrete binding tracks through to
   * ViewDataBinding unchanged.
   */
  protected FragmentShowPageNatureBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable ShowPageFragment viewModel);

  @Nullable
  public ShowPageFragment getViewModel() {
    return viewModel;
  }

  @NonNull
  public static FragmentShowPageNatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated view is added to root; with false, root only supplies
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentShowPageNatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentShowPageNatureBinding>inflateInternal(inflater, R.layout.fragment_show_page_nature, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentShowPageNatureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentShowPageNatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the layout params of the inflated root are not resolved against a
    // container.
    return ViewDataBinding.<FragmentShowPageNatureBinding>inflateInternal(inflater, R.layout.fragment_show_page_nature, null, false, component);
  }

  public static FragmentShowPageNatureBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentShowPageNatureBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only for a view inflated from fragment_show_page_nature; the returned binding is cast
    // to this type.
    return (FragmentShowPageNatureBinding)bind(component, view, R.layout.fragment_show_page_nature);
  }
}
