package com.jalrabex.task.ui.activities;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * A clear screen that shows one of the module's dialogs, so it can be opened from anywhere (also from a
 * background task); it closes with the dialog.
 */
public class DialogActivity extends Activity {
    private static final String EXTRA_DIALOG = "dialog";

    private Dialog dialog;

    /**
     * The dialog class needs a (Context) constructor.
     */
    public static Intent startIntent(Context context, Class<?> dialogClass) {
        return new Intent(context, DialogActivity.class).putExtra(EXTRA_DIALOG, dialogClass.getName());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            dialog = (Dialog) Class.forName(getIntent().getStringExtra(EXTRA_DIALOG))
                    .getConstructor(Context.class).newInstance(this);
        } catch (ReflectiveOperationException | RuntimeException e) {
            e.printStackTrace();
            finish();
            return;
        }
        dialog.setOnDismissListener(d -> finish());
        dialog.show();
    }

    @Override
    protected void onDestroy() {
        if (dialog != null && dialog.isShowing()) {
            dialog.setOnDismissListener(null);
            dialog.dismiss();
        }
        super.onDestroy();
    }
}
