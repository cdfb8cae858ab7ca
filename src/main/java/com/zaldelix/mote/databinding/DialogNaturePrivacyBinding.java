/*
 * Every inflate and bind overload ends in inflateInternal or bind with the dialog_nature_privacy
 * layout id, and DataBindingUtil's default component is used when no component is given. The
 * subclass constructor supplies the two text views, and the subclass's setDialog stores the dialog
 * that getDialog returns.
 */
package com.zaldelix.mote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaldelix.mote.ui.dialogs.PrivacyDialog;
import com.jalrovan.tool.R;

/**
 * Base binding for the privacy dialog layout. It exposes the title and agreement text views and
 * holds the PrivacyDialog variable.
 */
public abstract class DialogNaturePrivacyBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView agreementView;

  /**
   * Stays null until setDialog is called, so getDialog returns null before then.
   */
  @Bindable
  protected PrivacyDialog dialog;

  /**
   * The subclass decides which layout views become titleText and agreementView; they are final and
   * assigned only here.
   */
  protected DialogNaturePrivacyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, TextView agreementView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.agreementView = agreementView;
  }

  public abstract void setDialog(@Nullable PrivacyDialog dialog);

  @Nullable
  public PrivacyDialog getDialog() {
    return dialog;
  }

  @NonNull
  public static DialogNaturePrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the default component, then follows the same path as the four-argument overload.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogNaturePrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // When attachToParent is false, parent only supplies layout parameters and the dialog view is
    // not added to it.
    return (DialogNaturePrivacyBinding)ViewDataBinding.<DialogNaturePrivacyBinding>inflateInternal(inflater, R.layout.dialog_nature_privacy, parent, attachToParent, component);
  }

  @NonNull
  public static DialogNaturePrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogNaturePrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attachment, the returned root is detached, ready to be set as the
    // dialog's content.
    return (DialogNaturePrivacyBinding)ViewDataBinding.<DialogNaturePrivacyBinding>inflateInternal(inflater, R.layout.dialog_nature_privacy, null, false, component);
  }

  public static DialogNaturePrivacyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogNaturePrivacyBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that was already inflated from dialog_nature_privacy; the cast relies on that
    // layout id.
    return (DialogNaturePrivacyBinding)bind(component, view, R.layout.dialog_nature_privacy);
  }
}
