package com.jalrabex.task;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.ProgressBar;

/**
 * What the host app does for the task module: the loading dialog shown while a rewarded ad loads, and the
 * WeChat sign-in.
 */
public interface TaskListener {

    /**
     * A spinner on a clear, not cancelable dialog.
     */
    default Dialog loadDialog(Activity activity) {
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(new ProgressBar(activity));
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return dialog;
    }

    void loginIn(int loginCode, LoginCallback callback);
}
