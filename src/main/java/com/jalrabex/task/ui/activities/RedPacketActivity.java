package com.jalrabex.task.ui.activities;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The red-packet screen; AdProxy counts the ads shown in it, like those of FistActivity, to the new-user scene.
 */
public class RedPacketActivity extends AppCompatActivity {
}
