/*
 * Binds a FunctionConfigModel to a list item, putting its image string into an ImageView as a URI
 * and its title and content into two text views. setModel, reached directly or through setVariable
 * with BR.data, sets flag 0x1, and invalidateAll sets 0x2. executeBindings reads and clears these
 * flags and, when either is set, copies all three model fields at once. No observable fields are
 * registered, so later edits to the model's fields appear only after setModel or invalidateAll is
 * called again.
 */
package com.zaldelix.clean.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;

import com.zaldelix.clean.BR;
import com.zaldelix.clean.ResourceIds;
import com.zaldelix.clean.model.FunctionConfigModel;

public class FunctionItemBinding extends ItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Puts the icon view at slot 4 of the five-element bindings array, which the constructor
        // passes to the superclass.
        sViewsWithIds.put(ResourceIds.IdIds.icon, 4);
    }

    /**
     * 0x1 marks a new model and 0x2 a full refresh; starting at -1 keeps the binding pending until
     * the first pass.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public FunctionItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root
    ) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FunctionItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings
    ) {
        // Zero observable slots, matching onFieldChange, which never reports a change.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1], (android.widget.ImageView) bindings[4], (TextView) bindings[3], (TextView) bindings[2]

        );
        this.imageView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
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
        // The variable id is BR.data even though it sets the model; any other id returns false.
        if (BR.data == variableId) {
            setModel((FunctionConfigModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable FunctionConfigModel Model) {
        this.model = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are taken and cleared under the lock before any view is touched, so a model
            // set during the pass triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelImage = null;
        java.lang.String modelContent = null;
        java.lang.String modelTitle = null;
        FunctionConfigModel model = this.model;

        // Either flag refreshes all three views together; with a null model, each of the three
        // views receives null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (model != null) {
                    // read model.image
                    modelImage = model.image;
                    // read model.content
                    modelContent = model.content;
                    // read model.title
                    modelTitle = model.title;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            ImageViewBindingAdapter.setImageUri(this.imageView, modelImage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contentText, modelContent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, modelTitle);
        }
    }
}
