package com.zaldelix.mote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaldelix.mote.ui.dialogs.LoadingDialog;
import com.zaldelix.mote.widget.RingLoadingView;
import com.jalrovan.tool.R;

/**
 * Layout base class for dialog_loading_nature.
 */
public abstract class RingLoadingBaseBinding extends ViewDataBinding {

    /**
     * <p>The <code>RingLoadingView</code> View.
     */
    @NonNull
    public final RingLoadingView loadingView;

    /**
     * <p>The data var.
     */
    @Bindable
    protected LoadingDialog mData;

    /**
     * This constructor is protected so that only the generated subclass creates instances.
     */
    protected RingLoadingBaseBinding(Object bindingComponent, View root, int localFieldCount,
            RingLoadingView loadingView) {
        // localFieldCount sizes the observable slots the subclass may register; the loadingView
        // reference is stored only after the base is set up.
        super(bindingComponent, root, localFieldCount);
        this.loadingView = loadingView;
    }

    /**
     * This method receives the data to populate in the layout.
     *
     * @param data The value to put at the <code>data</code> variable.
     */
    public abstract void setData(@Nullable LoadingDialog data);

    /**
     * This method returns the data populated in the layout.
     *
     * @return The value of the <code>data</code> variable.
     */
    @Nullable
    public LoadingDialog getData() {
        // Holds whatever was last assigned to mData; null until then, so callers must not assume a
        // dialog is present.
        return mData;
    }

    /**
     * Inflates and binds a new view with the given <code>LayoutInflater</code> and returns the
     * binding.
     *
     * @param inflater The <code>LayoutInflater</code> for inflating the base view.
     * @return The binding for the new <code>View</code>.
     */
    @NonNull
    public static RingLoadingBaseBinding inflate(@NonNull LayoutInflater inflater) {
        // Forwards with the default component so this overload and the deprecated one stay
        // equivalent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates and binds a new view with the given parent and returns the binding.
     *
     * @param inflater The <code>LayoutInflater</code> for inflating the base view.
     * @param parent The parent <code>View</code>.  Its {@link ViewGroup.LayoutParams} will be
     *               used to construct the sub-view's layout parameters.
     * @param attachToParent Whether the returned View should be immediately attached to the parent
     *                      view
     *
     * @return The binding for the new <code>View</code>.
     */
    @NonNull
    public static RingLoadingBaseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Same defaulting as the single-argument form, only adding parent and attach control.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates and binds a new view with the given <code>LayoutInflater</code> and returns the
     * binding.
     *
     * @param inflater The <code>LayoutInflater</code> for inflating the base view.
     * @param bindingComponent The <code>DataBindingComponent</code> to pass when inflating the View.
     * @return The binding for the new <code>View</code>.
     * @deprecated Use {@link #inflate(LayoutInflater)}.
     */
    @Deprecated
    @NonNull
    public static RingLoadingBaseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // No parent and no attach: the caller is responsible for placing the root, for example as
        // dialog content. The cast relies on dialog_loading_nature mapping to a subclass of this
        // type.
        return (RingLoadingBaseBinding)ViewDataBinding.<RingLoadingBaseBinding>inflateInternal(inflater, R.layout.dialog_loading_nature, null, false, bindingComponent);
    }

    /**
     * Inflates and binds a new view with the given parent and returns the binding.
     *
     * @param inflater The <code>LayoutInflater</code> for inflating the base view.
     * @param bindingComponent The <code>DataBindingComponent</code> to pass when inflating the View.
     * @param parent The parent <code>View</code>.  Its {@link ViewGroup.LayoutParams} will be
     *               used to construct the sub-view's layout parameters.
     * @param attachToParent Whether the returned View should be immediately attached to the parent
     *                      view
     *
     * @return The binding for the new <code>View</code>.
     * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
     */
    @Deprecated
    @NonNull
    public static RingLoadingBaseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
        // With attachToParent true the root joins parent immediately, and parent's LayoutParams
        // shape it either way.
        return (RingLoadingBaseBinding)ViewDataBinding.<RingLoadingBaseBinding>inflateInternal(inflater, R.layout.dialog_loading_nature, parent, attachToParent, bindingComponent);
    }

    /**
     * Binds the given <code>View</code> and returns a {@link RingLoadingBaseBinding} for
     * controlling the View.  This will return a new <code>ViewDataBinding</code>
     * if one has not already been bound to the <code>View</code> or return a previously
     * bound <code>ViewDataBinding</code>.
     *
     * @param view The view to which an expanded layout is bound.
     * @return A <code>ViewDataBinding</code> for the given View.
     */
    public static RingLoadingBaseBinding bind(@NonNull View view) {
        // Defaults the component so results match the deprecated bind overload.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds the given <code>View</code> and returns a {@link RingLoadingBaseBinding} for
     * controlling the View.  This will return a new <code>ViewDataBinding</code>
     * if one has not already been bound to the <code>View</code> or return a previously
     * bound <code>ViewDataBinding</code>.
     *
     * @param view The view to which an expanded layout is bound.
     * @param bindingComponent The <code>DataBindingComponent</code> to pass when binding the View.
     * @return A <code>ViewDataBinding</code> for the given View.
     * @deprecated Use {@link #bind(View)}.
     */
    @Deprecated
    public static RingLoadingBaseBinding bind(@NonNull View view,
            @Nullable Object bindingComponent) {
        // dialog_loading_nature must be the layout the view came from; the id decides which
        // generated binding is built.
        return (RingLoadingBaseBinding)bind(bindingComponent, view, R.layout.dialog_loading_nature);
    }
}
