/*
 * A daily sign-in dialog. Its button credits the sign-in gold off the main thread and records
 * today's sign-in once the server answers. The result is then reported with a toast on the main
 * thread.
 */
package com.jalrabex.task.ui.dialogs;

import android.content.Context;
import android.widget.Toast;

import com.jalrabex.task.Manager;
import com.jalrabex.task.api.models.AddGoldResult;
import com.jalrabex.task.utils.AppPrefs;
import com.jalrabex.task.utils.GoldAward;

/**
 * The daily sign-in: its gold is credited on the task server.
 */
public class SignInDialog extends TaskDialog {

    public SignInDialog(Context context) {
        super(context);
    }

    @Override
    protected String title() {
        return "每日签到";
    }

    @Override
    protected CharSequence text() {
        return "今日签到即可领取金币";
    }

    @Override
    protected String button() {
        return "立即签到";
    }

    @Override
    protected void onButton() {
        Manager.getInstance().runIo(() -> {
            // No video is watched for the sign-in, so the ecpm sent is 0. GoldAward.add blocks,
            // which is why it runs inside runIo.
            AddGoldResult result = GoldAward.add("sign", 0);
            if (result != null) {
                AppPrefs.setSignedIn(getContext());
            }
            Manager.getInstance().runMain(() -> {
                Toast.makeText(getContext(), result != null ? "签到成功，获得" + result.gold + "金币" : "签到失败",
                        Toast.LENGTH_SHORT).show();
                // On failure the dialog stays open, so the user can press the button again.
                if (result != null) dismiss();
            });
        });
    }
}
