/*
 * Holds the frame layout, divider and result text of the activity_compression_result_nature
 * layout, plus a bindable CompressionResult that a concrete subclass stores through
 * setCompressionResult. Every inflate overload ends in ViewDataBinding.inflateInternal and every
 * bindView overload ends in bind, each with that one layout id. The overloads without a component
 * argument fill in DataBindingUtil.getDefaultComponent().
 */
package com.zaldelix.mote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaldelix.mote.ui.activities.CompressionResult;
import com.jalrovan.tool.R;

public abstract class ActivityCompressionResultBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout frameLayout;
    @NonNull
    public final View divider;
    @NonNull
    public final TextView resultText;
    /**
     * Only the subclass setter writes this field, so getCompressionResult returns null until that
     * setter has run.
     */
    @Bindable
    protected CompressionResult compressionResult;

    /**
     * Views come from the caller in this order and are kept for the binding's life.
     * _localFieldCount goes to the superclass, which sizes its table of observed fields with it.
     */
    protected ActivityCompressionResultBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.FrameLayout frameLayout, View divider, TextView resultText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frameLayout = frameLayout;
        this.divider = divider;
        this.resultText = resultText;
    }
    public abstract void setCompressionResult(@Nullable CompressionResult compressionResult);

    @Nullable
    public CompressionResult getCompressionResult() {
        return compressionResult;
    }

    @NonNull
    public static ActivityCompressionResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityCompressionResultBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null root and attachToRoot false, so the caller must attach the returned root
        // view itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityCompressionResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ActivityCompressionResultBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_compression_result_nature, root, attachToRoot, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static ActivityCompressionResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ActivityCompressionResultBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_compression_result_nature, null, false, bindingComponent);
    }
    /**
     * Binds to a view already inflated from the same layout. The cast assumes that bind returns a
     * binding of this type.
     */
    public static ActivityCompressionResultBinding bindView(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityCompressionResultBinding bindView(@NonNull View view, @Nullable Object bindingComponent) {
        return (ActivityCompressionResultBinding)bind(bindingComponent, view, R.layout.activity_compression_result_nature);
    }
}
