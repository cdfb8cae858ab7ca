package com.zaldelix.mote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaldelix.mote.model.RatingInfo;
import com.jalrovan.tool.R;

/**
 * Layout base class for adapter_noise_nature.
 */
public abstract class TextItemBaseBinding extends ViewDataBinding {

    /**
     * <p>The <code>TextView</code> View.
     */
    @NonNull
    public final TextView textView;

    /**
     * <p>The data var.
     */
    @Bindable
    protected RatingInfo mData;

    /**
     * This constructor is protected so that only the generated subclass creates instances.
     */
    protected TextItemBaseBinding(Object bindingComponent, View root, int localFieldCount,
            TextView textView) {
        // localFieldCount is how many observable slots the subclass registers through
        // updateRegistration; it sizes the listener table before the view field is set.
        super(bindingComponent, root, localFieldCount);
        this.textView = textView;
    }

    /**
     * This method receives the data to populate in the layout.
     *
     * @param data The value to put at the <code>data</code> variable.
     */
    public abstract void setData(@Nullable RatingInfo data);

    /**
     * This method returns the data populated in the layout.
     *
     * @return The value of the <code>data</code> variable.
     */
    @Nullable
    public RatingInfo getData() {
        // Returns the field as last assigned; it stays null until a value has been stored, so
        // callers must handle null.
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
    public static TextItemBaseBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates to the deprecated overload with the default component, so both entry points
        // inflate the same layout the same way.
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
    public static TextItemBaseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes the default component so this path and the deprecated one behave identically.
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
    public static TextItemBaseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // Inflates with no parent and without attaching, so the root gets no parent layout params
        // until a caller adds it. The cast holds only while adapter_noise_nature maps to a
        // subclass of this type.
        return (TextItemBaseBinding)ViewDataBinding.<TextItemBaseBinding>inflateInternal(inflater, R.layout.adapter_noise_nature, null, false, bindingComponent);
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
    public static TextItemBaseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
        // When attachToParent is true the new root is added to parent at once. The binding still
        // wraps the inflated layout root.
        return (TextItemBaseBinding)ViewDataBinding.<TextItemBaseBinding>inflateInternal(inflater, R.layout.adapter_noise_nature, parent, attachToParent, bindingComponent);
    }

    /**
     * Binds the given <code>View</code> and returns a {@link TextItemBaseBinding} for
     * controlling the View.  This will return a new <code>ViewDataBinding</code>
     * if one has not already been bound to the <code>View</code> or return a previously
     * bound <code>ViewDataBinding</code>.
     *
     * @param view The view to which an expanded layout is bound.
     * @return A <code>ViewDataBinding</code> for the given View.
     */
    public static TextItemBaseBinding bind(@NonNull View view) {
        // Uses the default component so the result matches what the deprecated overload would
        // give.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds the given <code>View</code> and returns a {@link TextItemBaseBinding} for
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
    public static TextItemBaseBinding bind(@NonNull View view,
            @Nullable Object bindingComponent) {
        // The layout id selects which generated binding is created. A view inflated from a layout
        // other than adapter_noise_nature will not produce this type.
        return (TextItemBaseBinding)bind(bindingComponent, view, R.layout.adapter_noise_nature);
    }
}
