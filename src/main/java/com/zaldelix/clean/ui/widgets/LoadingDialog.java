/*
 * Sizes a loading overlay to the whole window, centres it and dims what lies behind at 0.7, all
 * through the hooks the base dialog reads for layout, size, gravity and closing.
 */
package com.zaldelix.clean.ui.widgets;

import android.content.Context;
import android.view.Gravity;

import com.zaldelix.clean.BR;
import com.zaldelix.clean.R;
import com.lhl.databinding.ui.BaseDialog;
import com.lhl.screen.ScreenManager;

/**
 * Full-window, dimmed loading overlay. Back and outside touches do not close it, so code must
 * always dismiss it.
 */
public class LoadingDialog extends BaseDialog {

    public LoadingDialog(Context context) {
        super(context);
    }

    @Override
    public boolean backClose() {
        return false;
    }

    @Override
    public float dimAmount() {
        return 0.7f;
    }

    @Override
    public boolean touchClose() {
        return false;
    }

    @Override
    public void bindModel() {
        super.bindModel();
        // Binds the base class's variables first, then exposes this dialog to its layout under the
        // binding variable dialog.
        bindModel(BR.dialog, this);
    }

    @Override
    public int height() {
        return ScreenManager.getWindowHeight();
    }

    @Override
    public int width() {
        return ScreenManager.getWindowWidth();
    }

    @Override
    public int layout() {
        return R.layout.dialog_loading;
    }

    @Override
    public int gravity() {
        return Gravity.CENTER;
    }
}
