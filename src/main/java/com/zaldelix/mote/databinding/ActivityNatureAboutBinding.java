/*
 * Gives typed access to the image view and text view of the activity_nature_about layout, and
 * holds the About object the layout is bound to. Callers create it with inflate, which builds the
 * view tree from that layout, or with bind, which wraps a tree inflated earlier. Each overload
 * without a component argument passes DataBindingUtil's default component to its longer form. The
 * concrete subclass implements setAbout and stores the value in mAbout, which getAbout returns.
 */
package com.zaldelix.mote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaldelix.mote.ui.activities.About;
import com.jalrovan.tool.R;

public abstract class ActivityNatureAboutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView textView;

  /**
   * Written by the subclass's setAbout, so getAbout returns null until that runs.
   */
  @Bindable
  protected About mAbout;

  /**
   * The subclass looks up imageView and textView before calling this; the other arguments go to
   * ViewDataBinding unchanged.
   */
  protected ActivityNatureAboutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.textView = textView;
  }

  public abstract void setAbout(@Nullable About about);

  @Nullable
  public About getAbout() {
    return mAbout;
  }

  @NonNull
  public static ActivityNatureAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityNatureAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the inflated tree is not added
    // to it.
    return ViewDataBinding.<ActivityNatureAboutBinding>inflateInternal(inflater, R.layout.activity_nature_about, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNatureAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityNatureAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityNatureAboutBinding>inflateInternal(inflater, R.layout.activity_nature_about, null, false, component);
  }

  public static ActivityNatureAboutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNatureAboutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_nature_about, the layout id passed for
    // the lookup.
    return (ActivityNatureAboutBinding)bind(component, view, R.layout.activity_nature_about);
  }
}
