/*
 * A full-window dialog, laid out through BaseDialog's data binding, that neither a back press nor
 * a touch outside can close, so the user leaves it only through its two buttons; each button
 * dismisses the dialog first and then reports the choice to the Callback given through
 * setCallback.
 */
package com.zaldelix.clean.ui.dialogs;

import android.content.Context;
import android.view.View;

import com.zaldelix.clean.BR;
import com.zaldelix.clean.R;
import com.lhl.databinding.ui.BaseDialog;
import com.lhl.screen.ScreenManager;

public class CancelDialog extends BaseDialog
{
    private Callback callback;

    public CancelDialog(Context context)
    {
        super(context);
    }

    @Override
    public void bindModel()
    {
        super.bindModel();
        // Publishes this dialog as the layout's BR.dialog variable, after BaseDialog's own binding
        // step has run.
        bindModel(BR.dialog, this);
    }

    @Override
    public int layout()
    {
        return R.layout.dialog_cancel_right;
    }

    @Override
    public int width()
    {
        return ScreenManager.getWindowWidth();
    }

    @Override
    public int height()
    {
        return ScreenManager.getWindowHeight();
    }

    @Override
    public boolean touchClose()
    {
        return false;
    }

    @Override
    public boolean backClose()
    {
        return false;
    }

    public CancelDialog setCallback(Callback value)
    {
        callback = value;
        return this;
    }

    public interface Callback
    {
        void onCancel();

        void onConfirm();
    }

    /**
     * callback is read without a null check, so setCallback must be called before the dialog is
     * shown, or a click throws NullPointerException after the dialog has already been dismissed.
     */
    public void onCancelClick(View view)
    {
        dismiss();
        callback.onCancel();
    }

    public void onConfirmClick(View view)
    {
        dismiss();
        callback.onConfirm();
    }
}
