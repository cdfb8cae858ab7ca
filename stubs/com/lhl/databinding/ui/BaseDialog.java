// Stand-in for the com.lhl data-binding library's base dialog: on first show it inflates layout() through data
// binding, sizes and places its window, sets how it may be closed, then initViewModel(), then bindModel().
package com.lhl.databinding.ui;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class BaseDialog extends Dialog {
    private ViewDataBinding binding;

    public BaseDialog(Context context) {
        super(context);
    }

    public abstract int layout();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), layout(), null, false);
        setContentView(binding.getRoot());
        Window window = getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = width();
        params.height = height();
        params.gravity = gravity();
        params.dimAmount = dimAmount();
        window.setAttributes(params);
        setCanceledOnTouchOutside(touchClose());
        setCancelable(backClose());
        initViewModel();
        bindModel();
    }

    public int width() {
        return WindowManager.LayoutParams.WRAP_CONTENT;
    }

    public int height() {
        return WindowManager.LayoutParams.WRAP_CONTENT;
    }

    public int gravity() {
        return Gravity.CENTER;
    }

    public float dimAmount() {
        return 0.5f;
    }

    /** Whether Back closes the dialog. */
    public boolean backClose() {
        return true;
    }

    /** Whether a touch outside the dialog closes it. */
    public boolean touchClose() {
        return true;
    }

    public void initViewModel() {
    }

    public void bindModel() {
    }

    public void bindModel(int variableId, Object value) {
        binding.setVariable(variableId, value);
    }

    public ViewDataBinding getBinding() {
        return binding;
    }
}
