/*
 * Asks the user about a permission, showing a message passed in at construction. The dialog
 * exposes itself to its full-width layout as the dialog binding variable, so the layout can read
 * message and send button clicks to onClick. That closes the dialog and reports the choice to the
 * callback.
 */
package com.zaldelix.mote.ui.dialogs;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.lhl.databinding.BR;
import com.lhl.databinding.BindData;
import com.lhl.databinding.ui.BaseDialog;
import com.lhl.screen.ScreenManager;
import com.lhl.utils.ObjectUtil;
import com.jalrovan.tool.R;

public class PermissionDialog extends BaseDialog implements BindData.OnClickListener {

    private Callback callback;

    public ObservableField<String> message = new ObservableField<>();

    public PermissionDialog(@NonNull Context context, String text, Callback callback) {
        super(context);
        this.callback = callback;
        message.set(text);
    }

    @Override
    public void bindModel() {
        super.bindModel();
        bindModel(BR.dialog, this);
    }

    @Override
    public int layout() {
        return R.layout.dialog_permission_nature;
    }

    @Override
    public int width() {
        return ScreenManager.getWindowWidth();
    }

    /**
     * Dismisses first. Position 0 then calls onCancel and any other position calls onConfirm;
     * nothing is reported when ObjectUtil.isEmpty treats the callback as empty.
     */
    @Override
    public void onClick(int position) {
        dismiss();
        if (ObjectUtil.isEmpty(callback)) {
            return;
        }
        if (position == 0) {
            callback.onCancel();
        } else {
            callback.onConfirm();
        }
    }

    public interface Callback {
        void onCancel();

        void onConfirm();
    }
}
