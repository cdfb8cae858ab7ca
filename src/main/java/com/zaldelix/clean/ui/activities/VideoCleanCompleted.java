/*
 * Shows the result of a video clean: size, unit and progress from VideoViewModel are copied into
 * observable fields that the layout binds through the activity variable. After the view is set up,
 * a native ad is loaded into the ad container unless ads are disabled by AppConfig2. The back and
 * done actions both just close the screen.
 */
package com.zaldelix.clean.ui.activities;

import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.lifecycle.ViewModelProvider;

import com.zaldelix.ad.Ad;
import com.zaldelix.ad.AdLoadListener;
import com.zaldelix.ad.NormalAdListener;
import com.zaldelix.clean.Application;
import com.zaldelix.clean.ResourceIds;
import com.zaldelix.clean.viewmodel.VideoViewModel;
import com.lhl.databinding.BindData;
import com.lhl.databinding.ui.BaseActivity;
import com.lhl.image.BR;
import com.lhl.screen.ScreenManager;
import com.lhl.screen.inter.FullScreen;
import com.lhl.screen.inter.StatusBarTextColorBlack;

import app.ads.AppConfig2;

public class VideoCleanCompleted extends BaseActivity implements FullScreen, StatusBarTextColorBlack, BindData.OnClickListener {
    private VideoViewModel viewModel;

    /**
     * These defaults ("0", "MB", 0) are what the layout shows until VideoViewModel emits its first
     * values.
     */
    public ObservableField<String> sizeText = new ObservableField<>("0");
    public ObservableField<String> unitText = new ObservableField<>("MB");
    public ObservableInt progress = new ObservableInt(0);
    /**
     * Found in initOthers; its measured size drives both the ad request and the ad view's size.
     */
    ViewGroup adContainer;

    private void setProgress(Integer p) {
        progress.set(p);
    }

    private void loadAdIfNeeded() {
        if (AppConfig2.isAdDisabled()) {
            return;
        }

        // Posting defers loading until the container has been laid out. Without that, getWidth and
        // getHeight could still be 0 and the ad would be requested and added at zero size.
        adContainer.post(this::loadNativeAd);
    }

    private void setUnitText(String text) {
        unitText.set(text);
    }

    private void setSizeText(String text) {
        sizeText.set(text);
    }

    private void loadNativeAd() {
        Application app = (Application) getApplication();
        // The request size is the container's pixel size converted to dp. A load error leaves the
        // container unchanged.
        app.adLoad.loadNative(new AdLoadListener() {
            @Override
            public void onError() {

            }

            @Override
            public void onSuccess(Ad ad) {
                View rootView = ad.getRootView();
                // Clearing first keeps only one ad view in the container if a load succeeds more
                // than once.
                adContainer.removeAllViews();
                // The ad view is added at the container's current pixel size, matching the dp size
                // requested below.
                adContainer.addView(rootView, adContainer.getWidth(), adContainer.getHeight());
                ad.show(new NormalAdListener() {
                    @Override
                    public void onClick() {

                    }

                    @Override
                    public void onClose() {

                    }

                    @Override
                    public void onError() {

                    }
                });
            }
        }, this, ScreenManager.px2dip(adContainer.getWidth()), ScreenManager.px2dip(adContainer.getHeight()));
    }

    @Override
    protected void bindModel() {
        super.bindModel();
        bindModel(BR.activity, this);
    }

    @Override
    protected void initAppViewModel(ViewModelProvider viewModelProvider) {
        super.initAppViewModel(viewModelProvider);
        // Uses the same VideoViewModel type as the cleaning screen, so the size, unit and progress
        // it holds are shown here.
        viewModel = viewModelProvider.get(VideoViewModel.class);
        viewModel.getSizeText().observe(this, this::setSizeText);
        viewModel.getUnitText().observe(this, this::setUnitText);
        viewModel.getProgress().observe(this, this::setProgress);
    }

    @Override
    protected void initOthers() {
        super.initOthers();
        adContainer = findViewById(ResourceIds.IdIds.ad_container);

        loadAdIfNeeded();
    }

    ////////////////////////////////////////////////////////////////
    ///////////////////////////// Self /////////////////////////////
    ////////////////////////////////////////////////////////////////
    @Override
    public int layout() {
        return ResourceIds.LayoutIds.activity_video_clean_completed;
    }

    ////////////////////////////////////////////////////////////////
    //////////////////// OnClickListener ///////////////////////////
    ////////////////////////////////////////////////////////////////
    @Override
    public void onClick(int id) {
        if (id == 0) {
            // Ids 0 and 1 are separate bound actions, and both close the screen.
            finish();
        } else if (id == 1) {
            finish();
        }
    }
}
