package com.zaldelix.clean.ui.dialogs;

import android.content.Context;
import android.view.View;

import androidx.databinding.ObservableField;

import com.zaldelix.clean.BR;
import com.zaldelix.clean.R;
import com.lhl.databinding.ui.BaseDialog;
import com.lhl.screen.ScreenManager;

/**
 * Fills the window and ignores outside touches and Back, so only the two buttons close it.
 */
public class CancelDialog extends BaseDialog
{
    public ObservableField<String> text = new ObservableField<>();
    private Callback callback;

    public CancelDialog(Context context)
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
     * Setters return this so text and callback can be chained before show().
     */
    public CancelDialog setText(String value)
    {
        text.set(value);
        return this;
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
     * Dismisses before calling back. setCallback must have run before either button is clicked.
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
