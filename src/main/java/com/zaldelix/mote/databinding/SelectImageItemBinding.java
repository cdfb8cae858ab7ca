/*
 * Turns a SelectImageModel into view state. executeBindings copies count, checked, bucketName and
 * path out of the model, formats the count as a bracketed label, maps checked to VISIBLE or GONE
 * for the marker, and loads the image from the path. setViewModel and invalidateAll only record
 * dirty bits under synchronized(this) and request a rebind: 0x1 for a new model, 0x2 for a full
 * invalidate. No observable is registered, because onFieldChange always returns false and the
 * local field count is 0. A change inside the model therefore reaches the views only after
 * setViewModel or invalidateAll runs again.
 */
package com.zaldelix.mote.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zaldelix.mote.model.SelectImageItemModel;
import com.zaldelix.mote.model.SelectImageModel;
import com.lhl.image.BindUtil;
import com.jalrovan.tool.R;

/**
 * Binds one picker item: an image from path, the name, a "(count)" label and a marker that is
 * visible only when the item is selected.
 * It is also the base of the grid cell binding for R.layout.adapter_image_item_nature
 * (SelectImageItemBindingImpl), which implements setModel and supplies selectIcon; the views of the
 * one layout are null in a binding of the other.
 */
public class SelectImageItemBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Null, so mapBindings locates all five views without an id lookup.
     */
    @Nullable
    private static final SparseIntArray viewsWithIds = null;
    /**
     * Holds 0x1 for a new view model and 0x2 for an invalidate, and is read and written only under
     * synchronized(this).
     */
    private long dirtyFlags = -1L;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final TextView labelView;
    @NonNull
    private final ImageView imageView;
    @NonNull
    public final ImageView image;
    @NonNull
    public final TextView nameText;
    protected SelectImageModel viewModel;
  @Bindable
  protected SelectImageItemModel model;
  @NonNull
  public final ImageView selectIcon;

  protected SelectImageItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView selectIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.selectIcon = selectIcon;
    this.rootLayout = null;
    this.labelView = null;
    this.imageView = null;
    this.image = null;
    this.nameText = null;
  }

  /**
   * Only stores the reference: it sets no dirty bit, and executeBindings here never reads model,
   * so the call alone changes no view.
   */
  public void setModel(@Nullable SelectImageItemModel model) {
    this.model = model;
  }

  @Nullable
  public SelectImageItemModel getModel() {
    return model;
  }

  @NonNull
  public static SelectImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SelectImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<SelectImageItemBinding>inflateInternal(inflater, R.layout.adapter_image_item_nature, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static SelectImageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SelectImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<SelectImageItemBinding>inflateInternal(inflater, R.layout.adapter_image_item_nature, null, false, bindingComponent);
  }

  public static SelectImageItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SelectImageItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (SelectImageItemBinding) bind(bindingComponent, view, R.layout.adapter_image_item_nature);
  }

    public SelectImageItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots, indexes 0 to 4, are the ones the private constructor reads back.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }

    private SelectImageItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[1] and bindings[2] become the fields image and nameText; the grid cell's
        // selectIcon stays null.
        super(bindingComponent, root, 0);
        this.selectIcon = null;
        this.image = (ImageView) bindings[1];
        this.image.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.labelView = (TextView) bindings[3];
        this.labelView.setTag(null);
        this.imageView = (ImageView) bindings[4];
        this.imageView.setTag(null);
        this.nameText = (TextView) bindings[2];
        this.nameText.setTag(null);
        // Tags the root with this binding, then invalidateAll sets 0x2, so the first pass writes
        // all four views even while viewModel is still null.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any pending 0x1, which is harmless because 0x2 alone passes the 0x3
                // mask that every update step checks.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 2 is the view model variable id; any other id returns false and leaves the binding
        // unchanged.
        if (2 == variableId) {
            setViewModel((SelectImageModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable SelectImageModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding's property 2, then schedules executeBindings.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local field is ever registered through updateRegistration, so no field change can
        // need a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a setViewModel that arrives during this pass
        // sets fresh bits and schedules another pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String path = null;
        int count = 0;
        boolean selected = false;
        String num = null;
        int continueJob = 0;
        SelectImageModel viewModel = this.viewModel;
        String label = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null viewModel keeps the defaults: null path and label, count 0 and not
                // selected.
                if (viewModel != null) {
                    // read viewModel.count
                    count = viewModel.count;
                    // read viewModel.checked
                    selected = viewModel.checked;
                    // read viewModel.bucketName
                    label = viewModel.bucketName;
                    // read viewModel.path
                    path = viewModel.path;
                }


                if((dirtyFlags & 0x3L) != 0) {
                    if(selected) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }


                    // read ("(" + viewModel.count) + ")"
                    num = ("(" + count) + ")";
                    // read selected ? View.VISIBLE : View.GONE
                    continueJob = selected ? View.VISIBLE : View.GONE;
        }

        // Example: count 12 with checked true gives the label "(12)" and a VISIBLE marker; a null
        // model gives "(0)", a GONE marker and a null path for loadImage.
        if ((dirtyFlags & 0x3L) != 0) {
                BindUtil.loadImage(this.image, path, null);
                TextViewBindingAdapter.setText(this.labelView, num);
                // imageView, slot 4, is the selection marker; GONE also frees its space in the
                // RelativeLayout.
                this.imageView.setVisibility(continueJob);
                TextViewBindingAdapter.setText(this.nameText, label);
        }
    }
}
