/*
 * Keeps only the root of the completed-screen-clean layout, with no variables or observed fields,
 * so every binding hook is a no-op and hasPendingBindings always reports false.
 */
package com.zaldelix.clean.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of activity_screen_clean_completed: no screen binds a variable to it, so it only keeps its root.
 */
public class ActivityScreenCleanCompletedBinding extends ViewDataBinding {
    public ActivityScreenCleanCompletedBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observed fields means no local id is ever registered, which is why onFieldChange
        // can return false.
        super(bindingComponent, root, 0);
        // Clears the layout's binding tag on the root before setRootTag records this binding
        // there.
        root.setTag(null);
        setRootTag(root);
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
