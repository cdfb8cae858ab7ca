/*
 * Abstract binding for the fragment_nature_my layout, whose one bindable variable is a
 * UserCenterFragment stored in mFragment. The static inflate and bind overloads end in
 * inflateInternal or the inherited bind with that layout id. The short forms pass
 * DataBindingUtil's default component. getFragment reads the field, and setFragment is left to a
 * concrete subclass.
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

import com.zaldelix.mote.ui.fragments.UserCenterFragment;
import com.jalrovan.tool.R;

public abstract class FragmentNatureMyBinding extends ViewDataBinding {
  @NonNull
  public static FragmentNatureMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentNatureMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentNatureMyBinding>inflateInternal(inflater, R.layout.fragment_nature_my, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNatureMyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentNatureMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false leave the returned root view detached until the caller adds it.
    return ViewDataBinding.<FragmentNatureMyBinding>inflateInternal(inflater, R.layout.fragment_nature_my, null, false, component);
  }

  public static FragmentNatureMyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNatureMyBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the general ViewDataBinding returned for this layout id.
    return (FragmentNatureMyBinding)bind(component, view, R.layout.fragment_nature_my);
  }

  @Nullable
  public UserCenterFragment getFragment() {
    return mFragment;
  }

  public abstract void setFragment(@Nullable UserCenterFragment fragment);

  /**
   * _localFieldCount tells the base class how many observable fields the subclass tracks.
   */
  protected FragmentNatureMyBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @Bindable
  protected UserCenterFragment mFragment;
}
