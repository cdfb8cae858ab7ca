package com.jalrabex.task.invoke;

import com.jalrabex.task.ui.fragments.TaskMainFragment;
import com.jalrabex.task.utils.AppPrefs;

/**
 * The page reports a change of the user's gold: the first parameter is the new balance.
 */
public class AddGoldMethod implements JsVoidMethod {
    @Override
    public void invoke(TaskMainFragment fragment, String... params) {
        if (params == null || params.length == 0) return;
        try {
            AppPrefs.saveMyGold((int) Double.parseDouble(params[0]));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }
}
