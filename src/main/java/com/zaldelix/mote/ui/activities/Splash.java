/*
 * A full-screen, data-bound launch screen that binds itself to the layout as the `activity`
 * variable, so the layout reads the three observable fields directly. The base class reports load
 * progress into the progress bar and label. When launch is ready, the dialog area is hidden and a
 * privacy dialog is shown; it is made visible again before ads and splash load.
 */
package com.zaldelix.mote.ui.activities;

import android.view.View;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.zaldelix.clean.ui.activities.LaunchActivity;
import com.zaldelix.mote.ui.dialogs.PrivacyDialog;
import com.lhl.databinding.BR;
import com.lhl.screen.inter.FullScreen;
import com.jalrovan.tool.R;

public class Splash extends LaunchActivity implements FullScreen {
    public ObservableField<String> loadingText = new ObservableField<>();
    public ObservableInt progress = new ObservableInt(0);
    public ObservableInt dialogVisibility = new ObservableInt(View.VISIBLE);

    @Override
    protected void bindModel() {
        super.bindModel();
        bindModel(BR.activity, this);
    }

    @Override
    public int layout() {
        return R.layout.activity_nature_splash;
    }

    @Override
    protected void resetTheme() {
        setTheme(R.style.Theme_Clean);
    }

    @Override
    protected void onLaunchReady() {
        dialogVisibility.set(View.GONE);
        new PrivacyDialog(this).show();
    }

    @Override
    protected void onLoadProgress(int progress) {
        // A progress of 42 sets the bar to 42 and the label to the loading text followed by "42%".
        this.progress.set(progress);
        loadingText.set("加载中" + progress + "%");
    }

    @Override
    public void loadAdsAndSplash() {
        dialogVisibility.set(View.VISIBLE);
        super.loadAdsAndSplash();
    }
}
