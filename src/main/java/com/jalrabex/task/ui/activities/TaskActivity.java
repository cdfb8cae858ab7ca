/*
 * Hosts the task centre fragment that Manager supplies inside task_container.
 */
package com.jalrabex.task.ui.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.jalrabex.task.Manager;
import com.jalrovan.tool.R;

/**
 * The task centre on its own screen.
 */
public class TaskActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.task_activity);
        // On recreation the fragment manager restores the fragment itself, so adding it again
        // would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.task_container, Manager.getInstance().getMain())
                    .commit();
        }
    }
}
