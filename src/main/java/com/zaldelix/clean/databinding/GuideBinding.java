package com.zaldelix.clean.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.zaldelix.clean.R;

/**
 * Typed view handles for the layouts of the two guide screens: Guide (activity_guide) and Guide1
 * (activity_guide1), each bound as its own guide variable of type T. Concrete subclasses supply
 * the views and implement setGuide.
 */
public abstract class GuideBinding<T> extends ViewDataBinding {
  @NonNull
  public final ViewPager viewPager;

  /**
   * Assigned through setGuide. getGuide returns null until a guide screen has been set.
   */
  @Bindable
  protected T guide;

  protected GuideBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewPager = viewPager;
  }

  public abstract void setGuide(@Nullable T guide);

  @Nullable
  public T getGuide() {
    return guide;
  }

  @NonNull
  public static GuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the process-wide default binding component. The four-argument overload lets a caller
    // pass its own.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<GuideBinding>inflateInternal(inflater, R.layout.activity_guide1, root, attachToRoot, component);
  }

  @NonNull
  public static GuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the root stays unattached and gets no parent layout parameters.
    return ViewDataBinding.<GuideBinding>inflateInternal(inflater, R.layout.activity_guide1, null, false, component);
  }

  public static GuideBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GuideBinding bind(@NonNull View view, @Nullable Object component) {
    return (GuideBinding)bind(component, view, R.layout.activity_guide1);
  }
}
