/*
 * Marks the new-user screen as shown as soon as it is created, so closing it at once still counts.
 */
package com.jalrabex.task.ui.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.jalrabex.task.ui.dialogs.ShowGetGlobDialog;
import com.jalrabex.task.utils.AppPrefs;
import com.jalrabex.task.utils.GoldAward;
import com.jalrovan.tool.R;

/**
 * The new-user screen, shown once: a welcome gift earned by watching a rewarded video.
 */
public class FistActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.task_activity_fist);
        AppPrefs.setFistShown(this);
        findViewById(R.id.task_fist_close).setOnClickListener(v -> finish());
        // The claim button plays a rewarded video under the "new_user" source. Only when GoldAward
        // runs the callback does the screen show the earned gold, report RESULT_OK to its caller
        // and close.
        findViewById(R.id.task_fist_claim).setOnClickListener(v -> GoldAward.watch(this, "new_user", () -> {
            startActivity(DialogActivity.startIntent(this, ShowGetGlobDialog.class));
            setResult(RESULT_OK);
            finish();
        }));
    }
}
