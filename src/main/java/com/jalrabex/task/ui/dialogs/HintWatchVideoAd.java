/*
 * Closes itself before playing a rewarded video under the "video" source. It opens the earned-gold
 * dialog through DialogActivity once GoldAward reports the reward.
 */
package com.jalrabex.task.ui.dialogs;

import android.app.Activity;
import android.content.Context;

import com.jalrabex.task.ui.activities.DialogActivity;
import com.jalrabex.task.utils.GoldAward;

/**
 * Invites to earn gold with a rewarded video, then shows the gold earned.
 */
public class HintWatchVideoAd extends TaskDialog {

    public HintWatchVideoAd(Context context) {
        super(context);
    }

    @Override
    protected String title() {
        return "看视频赚金币";
    }

    @Override
    protected CharSequence text() {
        return "看完视频即可获得金币，金币可提现";
    }

    @Override
    protected String button() {
        return "去看视频";
    }

    @Override
    protected void onButton() {
        // Dismissed first, so the dialog is gone even if the video never pays; without an activity
        // nothing plays.
        dismiss();
        Activity activity = activity();
        if (activity == null) return;
        GoldAward.watch(activity, "video",
                () -> activity.startActivity(DialogActivity.startIntent(activity, ShowGetGlobDialog.class)));
    }
}
