package com.jalrabex.task.invoke;

import android.content.Intent;
import android.net.Uri;

import com.jalrabex.task.ui.fragments.TaskMainFragment;

/**
 * The page's withdraw button: opens the withdrawal screen by its link. A first parameter "true" asks it to
 * withdraw at once.
 */
public class ExtractClickMethod implements JsVoidMethod {
    static final String CHANGE = "activity://com.jalrovan.tool/task/change";

    @Override
    public void invoke(TaskMainFragment fragment, String... params) {
        Uri.Builder uri = Uri.parse(CHANGE).buildUpon();
        if (params != null && params.length > 0 && params[0] != null) {
            uri.appendQueryParameter("change", params[0]);
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, uri.build());
        intent.setPackage(fragment.requireContext().getPackageName());
        fragment.startActivity(intent);
    }
}
