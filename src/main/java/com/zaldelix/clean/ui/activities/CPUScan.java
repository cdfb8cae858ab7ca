/*
 * Runs the CPU scan and moves on to the result list as soon as results arrive, showing a native ad
 * meanwhile. initAppViewModel gets the shared CPUViewModel and observes its CPU list. bindModel
 * then starts the scan, so viewModel must already be set when bindModel runs. The first non-null
 * list opens CPUList and closes this screen. The ad is loaded on the container only when ads are
 * not disabled.
 */
package com.zaldelix.clean.ui.activities;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import com.zaldelix.ad.Ad;
import com.zaldelix.ad.AdLoadListener;
import com.zaldelix.ad.NativeAdListener;
import com.zaldelix.clean.Application;
import com.zaldelix.clean.R;
import com.zaldelix.clean.model.CPUInfo;
import com.zaldelix.clean.viewmodel.CPUViewModel;
import com.lhl.databinding.BindData;
import com.lhl.databinding.ui.BaseActivity;
import com.lhl.image.BR;
import com.lhl.screen.ScreenManager;
import com.lhl.screen.inter.FullScreen;
import com.lhl.screen.inter.StatusBarTextColorBlack;

import java.util.List;

import app.ads.AppConfig2;

public class CPUScan extends BaseActivity implements FullScreen, StatusBarTextColorBlack, BindData.OnClickListener {

    @Override
    public int layout() {
        return R.layout.activity_cpu_scan;
    }

    ViewGroup container;

    @Override
    protected void initOthers() {
        super.initOthers();
        container = findViewById(R.id.ad_container);
        postLoadAd();
    }

    @Override
    protected void bindModel() {
        super.bindModel();
        bindModel(BR.activity, this);
        // Starts the scan after binding; a null viewModel here would throw a NullPointerException.
        viewModel.scan(this);
    }

    public CPUViewModel viewModel;

    @Override
    @SuppressLint("CheckResult")
    protected void initAppViewModel(ViewModelProvider viewModelProvider) {
        super.initAppViewModel(viewModelProvider);
        viewModel = viewModelProvider.get(CPUViewModel.class);
        viewModel.getCpuList().observe(this, (list) -> {
            onScanResult(list);
        });
    }

    private void onScanResult(List<CPUInfo> list) {
        // A null list means no scan result yet, so the screen stays open.
        if (list == null) return;
        // CPUList gets the same CPUViewModel from its own ViewModelProvider and reads the list
        // from there; nothing is passed in the Intent.
        startActivity(new Intent(this, CPUList.class));
        finish();
    }

    private void postLoadAd() {
        if (AppConfig2.isAdDisabled()) return;
        // Posting to the container lets the load read the container's size after layout.
        container.post(this::loadNativeAd);
    }

    private void loadNativeAd() {
        final Application application = (Application) getApplication();
        final AdLoadListener loadListener = new AdLoadListener() {
            @Override
            public void onSuccess(Ad ad) {
                ad.show(new NativeAdListener() {
                    @Override
                    public void onSuccess(View view) {
                        // The container is emptied first so only one ad view is ever shown;
                        // onClose empties it again.
                        container.removeAllViews();
                        container.addView(view);
                    }

                    @Override
                    public void onError() {

                    }

                    @Override
                    public void onClick() {

                    }

                    @Override
                    public void onClose() {
                        container.removeAllViews();
                    }
                });
            }

            @Override
            public void onError() {
            }
        };
        // The requested ad size is the container's size passed through ScreenManager.px2dip.
        application.adLoad.loadNative(loadListener, this, ScreenManager.px2dip(container.getWidth()),
                ScreenManager.px2dip(container.getHeight()));
    }

    @Override
    public void onClick(int id) {
        // Only id 0 is handled; it closes the scan screen.
        if (id == 0){
            finish();
        }
    }
}
