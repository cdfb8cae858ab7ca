package com.jalrabex.task.invoke;

import com.jalrabex.task.ui.fragments.TaskMainFragment;

/**
 * A native method the task page calls without an answer; runs on the main thread.
 */
public interface JsVoidMethod {
    void invoke(TaskMainFragment fragment, String... params);
}
