/*
 * Declares the binding type for the dialog_delete layout, exposing its four TextViews and a
 * bindable DialogInfo. Every static inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with that layout id. Where no component is given,
 * DataBindingUtil's default component is used. Subclasses implement setDialog, and getDialog
 * returns the protected dialog field as it stands.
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

import com.zaldelix.clean.ResourceIds;
import com.zaldelix.clean.ui.dialogs.DialogInfo;

public abstract class DialogBinding extends ViewDataBinding {
  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  @NonNull
  public final TextView fourthText;

  /**
   * Protected so subclasses can store the value passed to setDialog; getDialog reads it back.
   */
  @Bindable
  protected DialogInfo dialog;

  protected DialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView firstText, TextView secondText, TextView thirdText, TextView fourthText) {
    // The four text views arrive already resolved from the subclass, which keeps these final
    // fields set before any binding runs.
    super(_bindingComponent, _root, _localFieldCount);
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
  }

  public abstract void setDialog(@Nullable DialogInfo dialog);

  @Nullable
  public DialogInfo getDialog() {
    return dialog;
  }

  @NonNull
  public static DialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates dialog_delete with root as parent. Per LayoutInflater, when attachToRoot is false
    // root only supplies layout params.
    return ViewDataBinding.<DialogBinding>inflateInternal(inflater, ResourceIds.LayoutIds.dialog_delete, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, leaving the caller to add the view.
    return ViewDataBinding.<DialogBinding>inflateInternal(inflater, ResourceIds.LayoutIds.dialog_delete, null, false, component);
  }

  public static DialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view; the cast relies on the view having come from dialog_delete.
    return (DialogBinding)bind(component, view, ResourceIds.LayoutIds.dialog_delete);
  }

  @NonNull
  public static DialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortest form: default component, no parent, not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
}
