/*
 * Fills the delete confirmation from a DialogInfo. setDialog stores it, sets bit 0x1 and requests
 * a rebind. executeBindings writes the message and passes the two action views to
 * BindData.bindClick with indexes 0 and 1. The four text views live in the DialogBinding base,
 * which receives them from this constructor.
 */
package com.zaldelix.clean.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zaldelix.clean.BR;
import com.zaldelix.clean.R;
import com.zaldelix.clean.ui.dialogs.DialogInfo;
import com.lhl.databinding.BindData;

/**
 * Binds the delete confirmation: the title (firstText), the message (secondText), and the clicks 0 (cancel,
 * thirdText) and 1 (delete, fourthText).
 */
public class DialogDeleteBinding extends DialogBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // delete_title is found by id and placed in slot 4. It has no binding expression, so
        // binding never sets its text.
        sViewsWithIds.put(R.id.delete_title, 4);
    }

    private long mDirtyFlags = -1;

    public DialogDeleteBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root, the three bound text views at 1 to 3, and delete_title at 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private DialogDeleteBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The title at slot 4 is passed first, so the base's view order differs from the slot
        // order.
        super(bindingComponent, root, 0, (TextView) bindings[4], (TextView) bindings[1], (TextView) bindings[2],
                (TextView) bindings[3]);
        for (Object view : bindings) {
            ((View) view).setTag(null);
        }
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.dialog == variableId) {
            setDialog((DialogInfo) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setDialog(@Nullable DialogInfo dialog) {
        this.dialog = dialog;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.dialog);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Flags are cleared without being tested, so every pass rewrites the message and both
            // click bindings.
            mDirtyFlags = 0;
        }
        DialogInfo dialog = this.dialog;
        // A null dialog blanks the message.
        TextViewBindingAdapter.setText(secondText, dialog == null ? null : dialog.message);
        BindData.bindClick(thirdText, dialog, 0);
        BindData.bindClick(fourthText, dialog, 1);
    }
}
