/*
 * Binds one user-center list row. It sends a UserCenterItem's leftIcon, as a URI, to the inherited
 * icon image and its title to a MediumTextView. Setting the item or invalidating raises a bit in
 * mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits under the
 * object lock, then pushes both values to the views together. The constructor resolves three views
 * from the root before the first invalidation.
 */
package com.zaldelix.clean.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class AdapterUserCenterBinding extends UserCenterItemBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = null;
  }

  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout layout;
  @NonNull
  private final com.zaldelix.clean.ui.widgets.MediumTextView titleView;

  public AdapterUserCenterBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
      // mapBindings resolves the layout's three views into an array: index 0 is the root
      // ConstraintLayout, 1 the icon and 2 the title.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private AdapterUserCenterBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            );
        this.icon.setTag(null);
        this.layout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.layout.setTag(null);
        this.titleView = (com.zaldelix.clean.ui.widgets.MediumTextView) bindings[2];
        this.titleView.setTag(null);
        setRootTag(root);
        // The field initializer has already set every bit; invalidateAll narrows that to 0x2 and
        // queues the first pass.
        invalidateAll();
  }

  @Override
  public void invalidateAll() {
      synchronized(this) {
              // Plain assignment, not OR, so any pending item bit is folded into this full
              // refresh, which executeBindings treats the same way.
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
        // The item is registered under the BR.data id; any other id returns false so the caller
        // knows nothing was set.
        if (com.zaldelix.clean.BR.data == variableId) {
            setItem((com.zaldelix.clean.model.Config.UserCenterItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable com.zaldelix.clean.model.Config.UserCenterItem Item) {
        this.item = Item;
        synchronized(this) {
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
    // Reading and zeroing the flags in one locked step means a setItem that arrives mid-bind sets
    // a fresh bit and gets its own later pass.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    com.zaldelix.clean.model.Config.UserCenterItem jItem = item;
    java.lang.String jTitle = null;
    java.lang.String jLeftIcon = null;

    // Mask 0x3 covers both the item bit 0x1 and the refresh bit 0x2, so invalidateAll alone also
    // re-reads the item.
    if ((dirtyFlags & 0x3L) != 0) {
      // With a null item both locals stay null, and null is what the icon URI and the title
      // receive.
      if (jItem != null) {
        // read jItem.title
        jTitle = jItem.title;
        // read jItem.leftIcon
        jLeftIcon = jItem.leftIcon;
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      androidx.databinding.adapters.ImageViewBindingAdapter.setImageUri(this.icon, jLeftIcon);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, jTitle);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): item
      flag 1 (0x2L): null
    flag mapping end*/
}
