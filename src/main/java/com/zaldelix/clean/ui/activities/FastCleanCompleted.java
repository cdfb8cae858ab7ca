/*
 * Shows the result of a fast clean. It observes FastCleanViewModel's cleaned size, unit and
 * progress, and copies each into an observable field that the layout reads through the activity
 * binding. Until the first values arrive, the screen shows 0, MB and progress 0. A native ad is
 * loaded into the ad container after layout unless the user is VIP, and the container is hidden if
 * the load fails. Both click ids close the screen.
 */
package com.zaldelix.clean.ui.activities;

import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.lifecycle.ViewModelProvider;

import com.zaldelix.ad.Ad;
import com.zaldelix.ad.AdLoadListener;
import com.zaldelix.clean.AdConfig;
import com.zaldelix.clean.Application;
import com.zaldelix.clean.ResourceIds;
import com.zaldelix.clean.viewmodel.FastCleanViewModel;
import com.lhl.databinding.BindData;
import com.lhl.databinding.ui.BaseActivity;
import com.lhl.image.BR;
import com.lhl.screen.ScreenManager;
import com.lhl.screen.inter.FullScreen;
import com.lhl.screen.inter.StatusBarTextColorBlack;

import app.ads.AppConfig2;

public class FastCleanCompleted extends BaseActivity implements FullScreen, StatusBarTextColorBlack, BindData.OnClickListener {

    /**
     * These fields are bound to the layout, and their initial values apply only until the view
     * model's first emission replaces them.
     */
    public ObservableInt progress = new ObservableInt(0);
    private FastCleanViewModel viewModel;
    public ObservableField<String> unitText = new ObservableField<>("MB");
    public ObservableField<String> cleanedSizeText = new ObservableField<>("0");
    ViewGroup adContainer;

    @Override
    public int layout() {
        return ResourceIds.LayoutIds.activity_fast_clean_completed;
    }

    @Override
    public void onClick(int id) {
        if (id == 0) {
            finish();
        } else if (id == 1) {
            finish();
        }
    }


    private void setCleanedSize(String text) {
        cleanedSizeText.set(text);
    }

    private void setUnit(String unit) {
        unitText.set(unit);
    }

    private void setProgress(Integer value) {
        progress.set(value);
    }

    private void postLoadNativeAd() {
        if (AppConfig2.isVip())
            return;

        // Posting waits for the container's layout pass, so the width and height read in
        // loadNativeAd are measured values.
        adContainer.post(this::loadNativeAd);
    }

    /**
     * Requests a native ad sized to the container, converting its pixel width and height with
     * ScreenManager.px2dip.
     */
    private void loadNativeAd() {
        ((Application) getApplication()).adLoad.loadNative(new AdLoadListener() {
                                                               @Override
                                                               public void onError() {
                                                                   // Hiding the container on failure leaves no blank ad
                                                                   // area on the result screen.
                                                                   adContainer.setVisibility(View.GONE);
                                                               }

                                                               @Override
                                                               public void onSuccess(Ad ad) {
                                                                   AdConfig.showCleanResultNative(FastCleanCompleted.this, ad, adContainer);
                                                               }
                                                           }, this,
                ScreenManager.px2dip(adContainer.getWidth()),
                ScreenManager.px2dip(adContainer.getHeight()));
    }


    @Override
    protected void bindModel() {
        super.bindModel();

        bindModel(BR.activity, this);
    }

    @Override
    protected void initAppViewModel(ViewModelProvider viewModelProvider) {
        super.initAppViewModel(viewModelProvider);

        viewModel = viewModelProvider.get(FastCleanViewModel.class);
        // The view model is app-scoped: it holds the values FastCleaning's run published.
        viewModel.getCleanedSize().observe(this, this::setCleanedSize);
        viewModel.getUnit().observe(this, this::setUnit);
        // FastCleaning reads this same getProgress() value to size its countdown; here it only
        // drives the bound progress field.
        viewModel.getProgress().observe(this, this::setProgress);
    }

    @Override
    protected void initOthers() {
        super.initOthers();

        // Must run before postLoadNativeAd, which posts on this view.
        adContainer = findViewById(ResourceIds.IdIds.ad_container);
        postLoadNativeAd();
    }
}
