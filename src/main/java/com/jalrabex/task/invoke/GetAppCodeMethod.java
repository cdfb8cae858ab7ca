/*
 * Answers the page's request for the app code with the value Manager holds.
 */
package com.jalrabex.task.invoke;

import com.jalrabex.task.Manager;
import com.jalrabex.task.ui.fragments.TaskMainFragment;

public class GetAppCodeMethod implements JsResultMethod {
    @Override
    public String invoke(TaskMainFragment fragment, String... params) {
        return Manager.getInstance().getAppCode();
    }
}
