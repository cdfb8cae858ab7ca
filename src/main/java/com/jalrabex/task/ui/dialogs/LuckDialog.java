/*
 * Plays the rewarded video for task "11" and shows the earned-gold dialog afterwards.
 */
package com.jalrabex.task.ui.dialogs;

import android.app.Activity;
import android.content.Context;

import com.jalrabex.task.ui.activities.DialogActivity;
import com.jalrabex.task.utils.GoldAward;

/**
 * The luck dividend (task "11"): its gold is earned with a rewarded video.
 */
public class LuckDialog extends TaskDialog {

    public LuckDialog(Context context) {
        super(context);
    }

    @Override
    protected String title() {
        return "幸运分红";
    }

    @Override
    protected CharSequence text() {
        return "恭喜获得一次幸运分红，看完视频即可领取";
    }

    @Override
    protected String button() {
        return "看视频领取";
    }

    @Override
    protected void onButton() {
        Activity activity = activity();
        // Without an activity no video can play, so the dialog just closes.
        if (activity == null) {
            dismiss();
            return;
        }
        // hide, not dismiss, keeps the dialog alive while the video plays, so a host
        // DialogActivity does not finish before the callback; the dialog is dismissed only after
        // the reward.
        hide();
        GoldAward.watch(activity, "11", () -> {
            activity.startActivity(DialogActivity.startIntent(activity, ShowGetGlobDialog.class));
            dismiss();
        });
    }
}
