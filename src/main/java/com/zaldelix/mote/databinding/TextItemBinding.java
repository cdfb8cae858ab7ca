package com.zaldelix.mote.databinding;

import android.graphics.Color;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zaldelix.mote.model.RatingInfo;

/**
 * Binds a RatingInfo to the item layout: level goes into contentText, describe into subtitleText,
 * and score into the inherited textView.
 */
public class TextItemBinding extends TextItemBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.TextView contentText;
    @NonNull
    private final android.widget.TextView subtitleText;

    public TextItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The layout yields four tagged views. Index 1 is the score text, which is handed to the base
        // class; indexes 0, 2 and 3 are kept here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private TextItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentText = (android.widget.TextView) bindings[2];
        this.contentText.setTag(null);
        this.subtitleText = (android.widget.TextView) bindings[3];
        this.subtitleText.setTag(null);
        this.textView.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass writes every view, even before a model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Flag 1 alone still passes the 0x3 mask in
                // executeBindings, so all views are rewritten.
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
        // Only variable id 2 (the model) is accepted. Any other id returns false and leaves the
        // binding unchanged.
        if (2 == variableId) {
            setData((RatingInfo) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setData(@Nullable RatingInfo Model) {
        this.mData = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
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
            // Flags are copied and cleared under the lock, so a model set during binding schedules
            // another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelColor = null;
        com.zaldelix.mote.model.RatingInfo Model = this.mData;
        java.lang.String modelDescribe = null;
        java.lang.String modelLevel = null;
        int modelColorColor = 0;
        java.lang.String modelScore = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // Model.color goes to Color.parseColor, which takes forms like "#RRGGBB". For
                // example, "#FF0000" gives 0xFFFF0000, and an unrecognised string throws
                // IllegalArgumentException. With no model or no color the current text color stays.
                if (Model != null) {
                    // read Model.color
                    modelColor = Model.color;
                    // read Model.describe
                    modelDescribe = Model.describe;
                    // read Model.level
                    modelLevel = Model.level;
                    // read Model.score
                    modelScore = Model.score;
                }


                // read Color.parseColor(Model.color)
                modelColorColor = modelColor != null ? Color.parseColor(modelColor) : this.contentText.getCurrentTextColor();
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.contentText, modelLevel);
            this.contentText.setTextColor(modelColorColor);
            TextViewBindingAdapter.setText(this.subtitleText, modelDescribe);
            TextViewBindingAdapter.setText(this.textView, modelScore);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
