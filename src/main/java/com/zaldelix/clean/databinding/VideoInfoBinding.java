/*
 * Declares the binding type for the adapter_video layout, carrying a bindable VideoInfo but
 * exposing no views. Each inflate and bind overload routes through ViewDataBinding with that
 * layout id, using DataBindingUtil's default component when none is given. AdapterVideoBinding
 * extends it, implements setVideo and holds its own private view references.
 */
package com.zaldelix.clean.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaldelix.clean.ResourceIds;

public abstract class VideoInfoBinding extends ViewDataBinding {

  /**
   * Protected so setVideo in the subclass can store the value; getVideo returns it unchanged.
   */
  @Bindable
  protected com.zaldelix.clean.model.VideoInfo video;

  /**
   * Takes no view arguments, since this type exposes no views and the subclass keeps the container
   * and thumbnail privately.
   */
  protected VideoInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
      ) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setVideo(@Nullable com.zaldelix.clean.model.VideoInfo video);

  @Nullable
  public com.zaldelix.clean.model.VideoInfo getVideo() {
    return video;
  }

  @NonNull
  public static VideoInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VideoInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates adapter_video under root; with attachToRoot false, root only supplies layout
    // params.
    return ViewDataBinding.<VideoInfoBinding>inflateInternal(inflater, ResourceIds.LayoutIds.adapter_video, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static VideoInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, leaving placement to the caller.
    return ViewDataBinding.<VideoInfoBinding>inflateInternal(inflater, ResourceIds.LayoutIds.adapter_video, null, false, component);
  }

  public static VideoInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VideoInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view; the cast relies on it coming from adapter_video.
    return (VideoInfoBinding)bind(component, view, ResourceIds.LayoutIds.adapter_video);
  }

  @NonNull
  public static VideoInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
}
