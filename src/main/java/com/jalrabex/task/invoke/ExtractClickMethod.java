package com.jalrabex.task.invoke;

import android.content.Intent;
import android.net.Uri;

import com.jalrabex.task.ui.fragments.TaskMainFragment;

/**
 * The page's withdraw button: opens the withdrawal screen by its link. A first parameter "true" asks it to
 * withdraw at once.
 */
public class ExtractClickMethod implements JsVoidMethod {
    @Override
    public void invoke(TaskMainFragment fragment, String... params) {
        String packageName = fragment.requireContext().getPackageName();
        Uri.Builder uri = Uri.parse(String.format("activity://%s/task/change", packageName)).buildUpon();
        if (params != null && params.length > 0 && params[0] != null) {
            uri.appendQueryParameter("change", params[0]);
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, uri.build());
        intent.setPackage(packageName);
        fragment.startActivity(intent);
    }
}
