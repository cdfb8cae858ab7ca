/*
 * Holds the three views and the bindable CleanComplete activity that the clean-complete layout's
 * concrete bindings share; those subclasses supply the views through the constructor and implement
 * setActivity.
 */
package com.zaldelix.clean.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zaldelix.clean.ui.activities.CleanComplete;

/**
 * Abstract base for the clean-complete layout (activity_clean_complete_qf).
 */
public abstract class CleanCompleteBaseBinding extends ViewDataBinding {
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final TextView textCenter;
    @NonNull
    public final TextView textBottom;
    /**
     * Protected so that subclasses can assign it in setActivity and read it while binding; nothing
     * in this class sets it.
     */
    @Bindable
    protected CleanComplete activity;

    /**
     * The views arrive already looked up, and this class only stores them.
     */
    protected CleanCompleteBaseBinding(Object bindingComponent, View root, int localFieldCount,
            ImageView iconImage, TextView textCenter, TextView textBottom) {
        super(bindingComponent, root, localFieldCount);
        this.iconImage = iconImage;
        this.textCenter = textCenter;
        this.textBottom = textBottom;
    }

    public abstract void setActivity(@Nullable CleanComplete activity);
}
