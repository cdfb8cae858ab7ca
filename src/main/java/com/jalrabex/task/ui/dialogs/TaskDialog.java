/*
 * A base dialog that fills one shared layout with the title, text and button label each subclass
 * supplies. A button click calls onButton, and the close mark dismisses. The window gets no system
 * title and a transparent background, so only the layout's own shape shows.
 */
package com.jalrabex.task.ui.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;
import android.widget.TextView;

import com.jalrovan.tool.R;

/**
 * The module's dialogs: a title, a text, one button and a close mark.
 */
public abstract class TaskDialog extends Dialog {
    /**
     * Kept as passed in so activity() can tell whether the dialog was opened from an Activity.
     */
    protected final Context owner;

    public TaskDialog(Context context) {
        super(context);
        owner = context;
    }

    protected abstract String title();

    protected abstract CharSequence text();

    protected abstract String button();

    protected abstract void onButton();

    /** The activity the dialog was opened from, or null. */
    protected Activity activity() {
        return owner instanceof Activity ? (Activity) owner : null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must come before setContentView, since the platform rejects window feature requests
        // once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.task_dialog);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        ((TextView) findViewById(R.id.task_dialog_title)).setText(title());
        ((TextView) findViewById(R.id.task_dialog_text)).setText(text());
        TextView button = findViewById(R.id.task_dialog_button);
        button.setText(button());
        // The click does not dismiss, so each subclass decides when to close; SignInDialog closes
        // only after a successful credit.
        button.setOnClickListener(v -> onButton());
        findViewById(R.id.task_dialog_close).setOnClickListener(v -> dismiss());
    }
}
