/*
 * Confirms a submitted withdrawal with fixed text; its only button closes it.
 */
package com.jalrabex.task.ui.dialogs;

import android.content.Context;

public class ChangeSuccessDialog extends TaskDialog {

    public ChangeSuccessDialog(Context context) {
        super(context);
    }

    @Override
    protected String title() {
        return "提现成功";
    }

    @Override
    protected CharSequence text() {
        return "提现申请已提交，将在24小时内到账微信零钱";
    }

    @Override
    protected String button() {
        return "我知道了";
    }

    @Override
    protected void onButton() {
        // Dismissing is all the button does; when the dialog is shown through DialogActivity, this
        // also finishes the host screen.
        dismiss();
    }
}
