/*
 * Opens the new-user screen for a result with request code 0, ignoring the params. FistActivity
 * sets RESULT_OK once the welcome gift is claimed.
 */
package com.jalrabex.task.invoke;

import android.content.Intent;

import com.jalrabex.task.ui.activities.FistActivity;
import com.jalrabex.task.ui.fragments.TaskMainFragment;

/**
 * The page's new-user task: opens the new-user screen.
 */
public class NewTaskMethod implements JsVoidMethod {
    @Override
    public void invoke(TaskMainFragment fragment, String... params) {
        fragment.startActivityForResult(new Intent(fragment.getContext(), FistActivity.class), 0);
    }
}
