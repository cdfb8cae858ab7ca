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
import com.zaldelix.clean.ui.activities.Guide1;

/**
 * Typed view handles for the guide layout. Concrete subclasses supply the views and implement
 * setGuide.
 */
public abstract class GuideBinding extends ViewDataBinding {
  @NonNull
  public final ViewPager viewPager;

  /**
   * Assigned through setGuide. getGuide returns null until a Guide1 has been set.
   */
  @Bindable
  protected Guide1 guide;

  protected GuideBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewPager = viewPager;
  }

  public abstract void setGuide(@Nullable Guide1 guide);

  @Nullable
  public Guide1 getGuide() {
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
    return ViewDataBinding.<GuideBinding>inflateInternal(inflater, R.layout.guide, root, attachToRoot, component);
  }

  @NonNull
  public static GuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the root stays unattached and gets no parent layout parameters.
    return ViewDataBinding.<GuideBinding>inflateInternal(inflater, R.layout.guide, null, false, component);
  }

  public static GuideBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GuideBinding bind(@NonNull View view, @Nullable Object component) {
    return (GuideBinding)bind(component, view, R.layout.guide);
  }
}
