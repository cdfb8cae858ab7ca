/*
 * A confirmation dialog that holds the message read by its layout and a caller-supplied action.
 * The layout id comes from ResourceIds, and the dialog binds itself under BR.dialog.
 */
package com.zaldelix.clean.ui.dialogs;

import android.content.Context;

import com.zaldelix.clean.BR;
import com.zaldelix.clean.ResourceIds;
import com.lhl.databinding.BindData;
import com.lhl.databinding.ui.BaseDialog;

/**
 * Asks before deleting: id 0 cancels, id 1 deletes. Either closes the dialog; only id 1 runs the action.
 */
public class DialogInfo extends BaseDialog implements BindData.OnClickListener {
    /**
     * Read by the bound layout; it is fixed at construction.
     */
    public final String message;
    /**
     * Runs without a null check, so it must be non-null for id 1.
     */
    private final Runnable onConfirm;

    public DialogInfo(Context context, String message, Runnable onConfirm) {
        super(context);
        this.message = message;
        this.onConfirm = onConfirm;
    }

    @Override
    public int layout() {
        return ResourceIds.LayoutIds.dialog_delete;
    }

    @Override
    public void bindModel() {
        super.bindModel();
        bindModel(BR.dialog, this);
    }

    @Override
    public void onClick(int id) {
        // Dismissing first closes the dialog before the action runs, for example before a delete
        // opens the next screen.
        dismiss();
        if (id == 1) {
            onConfirm.run();
        }
    }
}
