/*
 * Holds typed references to the image view, text view and androidx ViewPager of the
 * activity_preview_image_nature layout, plus the PreviewImage the layout displays. inflate builds
 * the views from that layout, optionally under a parent, and bind wraps a view tree inflated
 * earlier. Each overload without a component argument supplies DataBindingUtil's default
 * component. A subclass implements setPreviewImage and fills mPreviewImage, which getPreviewImage
 * reads back.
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
import androidx.viewpager.widget.ViewPager;

import com.zaldelix.mote.ui.activities.PreviewImage;
import com.jalrovan.tool.R;

public abstract class ActivityPreviewImageNatureBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Null until setPreviewImage is called on the subclass; getPreviewImage returns whatever value
   * was last stored.
   */
  @Bindable
  protected PreviewImage mPreviewImage;

  /**
   * The three views come in already looked up, in the order image view, text view, pager.
   * _localFieldCount tells ViewDataBinding how many observable slots to reserve.
   */
  protected ActivityPreviewImageNatureBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imageView, TextView textView, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.textView = textView;
    this.viewPager = viewPager;
  }

  public abstract void setPreviewImage(@Nullable PreviewImage previewImage);

  @Nullable
  public PreviewImage getPreviewImage() {
    return mPreviewImage;
  }

  @NonNull
  public static ActivityPreviewImageNatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPreviewImageNatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated tree is added to root; otherwise root only provides
    // layout params.
    return ViewDataBinding.<ActivityPreviewImageNatureBinding>inflateInternal(inflater, R.layout.activity_preview_image_nature, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPreviewImageNatureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPreviewImageNatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPreviewImageNatureBinding>inflateInternal(inflater, R.layout.activity_preview_image_nature, null, false, component);
  }

  public static ActivityPreviewImageNatureBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPreviewImageNatureBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view having been inflated from activity_preview_image_nature, whose
    // layout id is passed for the lookup.
    return (ActivityPreviewImageNatureBinding)bind(component, view, R.layout.activity_preview_image_nature);
  }
}
