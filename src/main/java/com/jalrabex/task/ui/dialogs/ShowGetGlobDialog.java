/*
 * Shows the last award and the balance stored in AppPrefs; its button only closes it.
 */
package com.jalrabex.task.ui.dialogs;

import android.content.Context;

import com.jalrabex.task.utils.AppPrefs;

/**
 * The gold just earned and the balance.
 */
public class ShowGetGlobDialog extends TaskDialog {

    public ShowGetGlobDialog(Context context) {
        super(context);
    }

    @Override
    protected String title() {
        return "恭喜获得";
    }

    @Override
    protected CharSequence text() {
        // Uses the values in AppPrefs at the moment the text is built; a gold of 50 and a balance
        // of 1200 give +50金币 and 当前金币：1200.
        return String.format("+%d金币\n当前金币：%d", AppPrefs.getGold(), AppPrefs.getMyGold());
    }

    @Override
    protected String button() {
        return "开心收下";
    }

    @Override
    protected void onButton() {
        dismiss();
    }
}
