/*
 * Exposes the ViewPager of the activity_nature_main layout and the Main object bound to it, as an
 * abstract base that a concrete binding class extends. inflate creates the view tree from that
 * layout, and bind wraps a tree already inflated. The overloads without a component argument
 * forward to the deprecated ones with DataBindingUtil's default component. setMain is left to the
 * subclass, which stores the value in mMain for getMain to return.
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

import com.zaldelix.mote.ui.activities.Main;
import com.lhl.databinding.widget.ViewPager;
import com.jalrovan.tool.R;

public abstract class ActivityNatureMainBinding extends ViewDataBinding {
  @NonNull
  public final ViewPager viewPager;

  /**
   * Stays null until the subclass's setMain assigns it, so getMain can return null.
   */
  @Bindable
  protected Main mMain;

  /**
   * viewPager is the widget type from the lhl databinding library, not the androidx ViewPager that
   * the preview binding uses.
   */
  protected ActivityNatureMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewPager = viewPager;
  }

  public abstract void setMain(@Nullable Main main);

  @Nullable
  public Main getMain() {
    return mMain;
  }

  @NonNull
  public static ActivityNatureMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityNatureMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityNatureMainBinding>inflateInternal(inflater, R.layout.activity_nature_main, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNatureMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityNatureMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the new root is left unattached and gets no
    // parent layout params.
    return ViewDataBinding.<ActivityNatureMainBinding>inflateInternal(inflater, R.layout.activity_nature_main, null, false, component);
  }

  public static ActivityNatureMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNatureMainBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityNatureMainBinding)bind(component, view, R.layout.activity_nature_main);
  }
}
