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

import com.zaldelix.clean.ResourceIds;
import com.zaldelix.clean.ui.activities.Guide;

/**
 * Abstract binding for the guide layout. Subclasses supply setGuide and the binding logic; the
 * guide field holds the current variable.
 */
public abstract class GuideBinding extends ViewDataBinding {
  // variables
  @Bindable
  protected Guide guide;
  // getters and setters
  public abstract void setGuide(@Nullable Guide guide);
  @Nullable
  public Guide getGuide() {
    return guide;
  }


  // view fields
  @NonNull
  public final ViewPager viewPager;

  protected GuideBinding(Object _bindingComponent, View _root, int _localFieldCount

      , ViewPager viewPager
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewPager = viewPager;



  }

  /**
   * Overloads without a component fall back to DataBindingUtil's default component.
   */
  @NonNull
  public static GuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }


  @NonNull
  public static GuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static GuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // ResourceIds.StringIds.guide is passed as the layout id for both inflation and bind. Every
    // entry point must use the same id.
    return inflateInternal(inflater, ResourceIds.StringIds.guide, root, attachToRoot, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static GuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    return inflateInternal(inflater, ResourceIds.StringIds.guide, null, false, bindingComponent);
  }


  public static GuideBinding bind(@NonNull View view){
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static GuideBinding bind(@NonNull View view, @Nullable Object bindingComponent){
    return bind(bindingComponent, view, ResourceIds.StringIds.guide);
  }
}
