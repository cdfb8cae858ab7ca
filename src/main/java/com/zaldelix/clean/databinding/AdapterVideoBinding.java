/*
 * Binds one video row: the thumbnail ImageView shows the Bitmap held by a VideoInfo, inside a
 * RoundViewGroup root. setVideo or invalidateAll raises a bit in mDirtyFlags and requests a
 * rebind. executeBindings then takes and clears the flags under the lock and sets the bitmap when
 * bit 0x1 or 0x2 was raised. The constructor maps two views and runs the first invalidation.
 */
package com.zaldelix.clean.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class AdapterVideoBinding extends VideoInfoBinding  {

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  static {
    sViewsWithIds = null;
  }

  // views
  @NonNull
  private final com.zaldelix.clean.ui.widgets.RoundViewGroup container;
  @NonNull
  private final android.widget.ImageView thumbnail;

  public AdapterVideoBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
      // Two views are mapped: index 0 is the RoundViewGroup root and index 1 the thumbnail.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private AdapterVideoBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 0
            );
        this.container = (com.zaldelix.clean.ui.widgets.RoundViewGroup) bindings[0];
        this.container.setTag(null);
        this.thumbnail = (android.widget.ImageView) bindings[1];
        this.thumbnail.setTag(null);
        setRootTag(root);
        // The field initializer set every bit before this body ran; invalidateAll narrows them to
        // 0x2 and queues the first bind.
        invalidateAll();
  }

  @Override
  public void invalidateAll() {
      synchronized(this) {
              mDirtyFlags = 0x2L;
      }
      requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
      synchronized(this) {
          if (mDirtyFlags != 0) {
              return true;
          }
      }
      return false;
  }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The VideoInfo arrives under the BR.data id; other ids return false so the caller knows
        // nothing was set.
        if (com.zaldelix.clean.BR.data == variableId) {
            setVideo((com.zaldelix.clean.model.VideoInfo) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVideo(@Nullable com.zaldelix.clean.model.VideoInfo Video) {
        this.video = Video;
        synchronized(this) {
            // OR keeps a pending 0x2 refresh bit, so both reasons are served by the same pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.zaldelix.clean.BR.data);
        super.requestRebind();
    }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // The flags are read and zeroed in one locked step, so a setVideo arriving during binding sets
    // a new bit for a later pass.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    com.zaldelix.clean.model.VideoInfo jVideo = video;
    android.graphics.Bitmap jBitmap = null;

    // Mask 0x3 covers the video bit and the refresh bit. With a null video, jBitmap stays null and
    // the thumbnail is given null.
    if ((dirtyFlags & 0x3L) != 0) {
      if (jVideo != null) {
        // read jVideo.bitmap
        jBitmap = jVideo.bitmap;
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      this.thumbnail.setImageBitmap(jBitmap);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): video
      flag 1 (0x2L): null
    flag mapping end*/
}
