/*
 * Centered, full-window dialog that returns true for both back and outside-touch closing. It logs
 * a page-show event when shown, and its scan button opens the CPUScan activity.
 */
package com.zaldelix.clean.ui.widgets;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;

import app.analytics.tracking.ThinkingTracker;
import com.zaldelix.clean.BR;
import com.zaldelix.clean.ResourceIds;
import com.zaldelix.clean.ui.activities.CPUScan;
import com.lhl.databinding.ui.BaseDialog;
import com.lhl.screen.ScreenManager;

public class OverheatDialog extends BaseDialog {
    public OverheatDialog(Context context) {
        super(context);
    }

    @Override
    public boolean backClose() {
        return true;
    }

    @Override
    public void bindModel() {
        super.bindModel();
        bindModel(BR.dialog, this);
    }

    @Override
    public int gravity() {
        return Gravity.CENTER;
    }

    @Override
    public int height() {
        return ScreenManager.getWindowHeight();
    }

    @Override
    public int layout() {
        return ResourceIds.LayoutIds.overheatLayout;
    }

    @Override
    public void show() {
        // Logs page id "6" only after the base show has run.
        super.show();
        ThinkingTracker.getInstance().trackPageShow("6");
    }

    @Override
    public boolean touchClose() {
        return true;
    }

    @Override
    public int width() {
        return ScreenManager.getWindowWidth();
    }

    /**
     * Logs the click first, then dismisses. It starts CPUScan with the dialog's own context, and
     * the dismiss call comes before the activity start.
     */
    public void onScanClick(View view) {
        ThinkingTracker.getInstance().trackPopClick("手机温度过高", "立即降温");
        dismiss();
        getContext().startActivity(new Intent(getContext(), CPUScan.class));
    }
}
