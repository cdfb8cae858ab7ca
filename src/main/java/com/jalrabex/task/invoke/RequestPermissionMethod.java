package com.jalrabex.task.invoke;

import com.jalrabex.task.ui.fragments.TaskMainFragment;

/**
 * Whether the permission named by the first parameter is granted: "1" granted, "0" not.
 */
public class RequestPermissionMethod implements JsResultMethod {
    @Override
    public String invoke(TaskMainFragment fragment, String... params) {
        if (params == null || params.length == 0 || params[0] == null) return "0";
        return fragment.requestPermission(params[0]);
    }
}
