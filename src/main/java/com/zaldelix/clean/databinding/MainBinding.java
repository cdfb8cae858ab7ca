/*
 * Declares the abstract binding for activity_main. It holds final references to an image, a
 * MediumTextView title and a LinearLayout container, plus one bindable MainModel variable. The
 * factories either inflate the layout or bind an existing view. Overloads without a component pass
 * DataBindingUtil's default component to the deprecated variants, which call ViewDataBinding with
 * the activity_main layout id. A concrete subclass supplies setMainModel and fills the view fields
 * through the constructor.
 */
package com.zaldelix.clean.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaldelix.clean.ResourceIds;
import com.zaldelix.clean.model.MainModel;
import com.zaldelix.clean.ui.widgets.MediumTextView;

public abstract class MainBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final MediumTextView titleView;

  @NonNull
  public final LinearLayout containerLayout;

  @Bindable
  protected MainModel mainModel;

  /**
   * Called by the concrete binding once it has located the three views, which are stored here and
   * never reassigned.
   */
  protected MainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, MediumTextView titleView, LinearLayout containerLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.titleView = titleView;
    this.containerLayout = containerLayout;
  }

  public abstract void setMainModel(@Nullable MainModel mainModel);

  @Nullable
  public MainModel getMainModel() {
    // Returns null until the setMainModel implementation stores a value.
    return mainModel;
  }

  @NonNull
  public static MainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated root is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MainBinding>inflateInternal(inflater, ResourceIds.LayoutIds.activity_main, root, attachToRoot, component);
  }

  @NonNull
  public static MainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes no parent, so the root view comes back detached and without parent layout parameters.
    return ViewDataBinding.<MainBinding>inflateInternal(inflater, ResourceIds.LayoutIds.activity_main, null, false, component);
  }

  public static MainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated activity_main view instead of creating one.
    return (MainBinding)bind(component, view, ResourceIds.LayoutIds.activity_main);
  }
}
