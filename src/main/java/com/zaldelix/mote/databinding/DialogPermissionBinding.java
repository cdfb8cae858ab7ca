/*
 * Abstract data binding for the permission dialog layout. It holds a bindable PermissionDialog
 * view model, and its static factories either inflate R.layout.dialog_permission_nature or attach
 * to a view already inflated from it, returning the binding for that layout. Subclasses implement
 * setViewModel, which decides how a new model reaches the views.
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

import com.zaldelix.mote.ui.dialogs.PermissionDialog;
import com.jalrovan.tool.R;

public abstract class DialogPermissionBinding extends ViewDataBinding {
  /**
   * Read through getViewModel and written by the concrete setViewModel.
   */
  @Bindable
  protected PermissionDialog viewModel;

  protected DialogPermissionBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable PermissionDialog viewModel);

  @Nullable
  public PermissionDialog getViewModel() {
    return viewModel;
  }

  @NonNull
  public static DialogPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Overloads without a component argument pass DataBindingUtil's default component and delegate
    // to the deprecated component-taking versions.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogPermissionBinding>inflateInternal(inflater, R.layout.dialog_permission_nature, root, attachToRoot, component);
  }

  @NonNull
  public static DialogPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attachment, the root view comes back unattached, and the caller
    // must add it to a container.
    return ViewDataBinding.<DialogPermissionBinding>inflateInternal(inflater, R.layout.dialog_permission_nature, null, false, component);
  }

  public static DialogPermissionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPermissionBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from dialog_permission_nature; the result is cast to this type.
    return (DialogPermissionBinding)bind(component, view, R.layout.dialog_permission_nature);
  }
}
