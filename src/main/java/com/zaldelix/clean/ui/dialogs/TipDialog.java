/*
 * Full-screen prompt whose message is bound through the text field and whose two button handlers
 * close it and relay to a Listener. touchClose and backClose return false, leaving the buttons as
 * the way to close it.
 */
package com.zaldelix.clean.ui.dialogs;

import android.content.Context;
import android.view.View;

import androidx.databinding.ObservableField;

import com.zaldelix.clean.BR;
import com.zaldelix.clean.R;
import com.lhl.databinding.ui.BaseDialog;
import com.lhl.screen.ScreenManager;

public class TipDialog extends BaseDialog
{
    /**
     * Observable, so a setText call after the dialog is shown updates the bound view.
     */
    public ObservableField<String> text = new ObservableField<>();
    private Listener listener;

    public TipDialog(Context context)
    {
        super(context);
    }

    @Override
    public void bindModel()
    {
        super.bindModel();
        bindModel(BR.dialog, this);
    }

    @Override
    public void initViewModel()
    {
        super.initViewModel();

    }

    @Override
    public int layout()
    {
        return R.layout.tip_dialog;
    }

    @Override
    public int width()
    {
        // Width and height take the whole window, from ScreenManager.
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

    @Override
    public void show()
    {
        super.show();
    }

    @Override
    public void dismiss()
    {
        super.dismiss();
    }

    /**
     * Setters return this so text and listener can be chained before show().
     */
    public TipDialog setText(String value)
    {
        text.set(value);
        return this;
    }

    public TipDialog setListener(Listener value)
    {
        listener = value;
        return this;
    }

    public interface Listener
    {
        /**
         * onCancel and onConfirm each run after the dialog has been dismissed.
         */
        void onCancel();

        void onConfirm();
    }

    /**
     * Dismisses before calling back. setListener must have run before either button is clicked.
     */
    public void onCancelClick(View view)
    {
        dismiss();
        listener.onCancel();
    }

    public void onConfirmClick(View view)
    {
        // Same order as onCancelClick; with no listener set, the call after dismiss throws
        // NullPointerException.
        dismiss();
        listener.onConfirm();
    }
}
