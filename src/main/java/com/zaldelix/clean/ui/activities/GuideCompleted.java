/*
 * Shows the guide's completion screen with a fixed cleaned size of 1503 MB, turns the guide off
 * through PayConfig during binding, and closes on any click.
 */
package com.zaldelix.clean.ui.activities;

import androidx.databinding.ObservableField;

import com.zaldelix.clean.BR;
import com.zaldelix.clean.R;
import com.lhl.databinding.BindData;
import com.lhl.databinding.ui.BaseActivity;
import com.lhl.screen.inter.FullScreen;

import app.analytics.tracking.ThinkingTracker;

import app.ads.PayConfig;

public class GuideCompleted extends BaseActivity implements FullScreen, BindData.OnClickListener {
    /**
     * Fixed display values; nothing in this class changes them.
     */
    public ObservableField<String> size = new ObservableField<>("1503");
    public ObservableField<String> unit = new ObservableField<>("MB");


    @Override
    protected void bindModel() {
        super.bindModel();
        bindModel(BR.activity, this);
        // Runs during binding, so the guide is disabled as soon as this screen is set up, before
        // any click.
        PayConfig.getInstance().disableShowGuide();
    }

    @Override
    protected void initOthers() {
        super.initOthers();
        ThinkingTracker.getInstance().trackPageShow("清理完成页");
    }

    @Override
    public int layout() {
        return R.layout.activity_guide_completed;
    }

    @Override
    public void onClick(int type) {
        // Every click type closes the screen.
        finish();
    }
}
