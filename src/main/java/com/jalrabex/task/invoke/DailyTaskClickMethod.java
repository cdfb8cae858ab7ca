package com.jalrabex.task.invoke;

import android.content.Intent;
import android.net.Uri;

import com.jalrabex.task.ui.fragments.TaskMainFragment;

/**
 * A daily task of the page was clicked: the first parameter is the link of the screen where it is done.
 */
public class DailyTaskClickMethod implements JsVoidMethod {
    @Override
    public void invoke(TaskMainFragment fragment, String... params) {
        if (params == null || params.length == 0 || params[0] == null || fragment.getContext() == null) return;
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(params[0]));
        if (intent.resolveActivity(fragment.getContext().getPackageManager()) != null) {
            fragment.startActivity(intent);
        }
    }
}
