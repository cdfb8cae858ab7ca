package com.jalrabex.task.invoke;

import com.jalrabex.task.ui.fragments.TaskMainFragment;

/**
 * A native method the task page calls for a string answer; runs on the page's bridge thread.
 */
public interface JsResultMethod {
    String invoke(TaskMainFragment fragment, String... params);
}
