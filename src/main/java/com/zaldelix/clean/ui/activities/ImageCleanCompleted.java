/*
 * Displays the result of an image clean. It copies the size text, unit and progress published by
 * CleanImageViewModel into observable fields that the layout binds to. It also fills a native ad
 * slot unless the config says to skip ads. The view-model observers are tied to this activity's
 * lifecycle, so updates stop once it is destroyed.
 */
package com.zaldelix.clean.ui.activities;

import android.view.ViewGroup;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.lifecycle.ViewModelProvider;

import com.zaldelix.ad.Ad;
import com.zaldelix.ad.AdLoadListener;
import com.zaldelix.clean.Application;
import com.zaldelix.clean.R;
import com.zaldelix.clean.viewmodel.CleanImageViewModel;
import com.lhl.databinding.BindData;
import com.lhl.databinding.ui.BaseActivity;
import com.lhl.image.BR;
import com.lhl.screen.ScreenManager;
import com.lhl.screen.inter.FullScreen;
import com.lhl.screen.inter.StatusBarTextColorBlack;

import app.ads.AppConfig2;

public class ImageCleanCompleted extends BaseActivity implements FullScreen, StatusBarTextColorBlack, BindData.OnClickListener {

    private CleanImageViewModel viewModel;
    public ObservableInt progress = new ObservableInt(0);
    public ObservableField<String> sizeText = new ObservableField<>("0");
    public ObservableField<String> unitText = new ObservableField<>("MB");
    /**
     * Looked up in initOthers. It must be set before the native ad loads, because the ad is sized
     * from it.
     */
    ViewGroup adContainer;

    private void setUnit(String s) {
        unitText.set(s);
    }

    private void setProgress(Integer integer) {
        this.progress.set(integer);
    }

    @Override
    protected void bindModel() {
        super.bindModel();
        bindModel(BR.activity, this);
    }

    @Override
    protected void initAppViewModel(ViewModelProvider viewModelProvider) {
        super.initAppViewModel(viewModelProvider);
        viewModel = viewModelProvider.get(CleanImageViewModel.class);
        // Each LiveData update is copied into the matching observable field so the bound layout
        // redraws.
        viewModel.getSizeText().observe(this, s -> {
            setSizeText(s);
        });
        viewModel.getUnit().observe(this, s -> {
            setUnit(s);
        });
        viewModel.getProgress().observe(this, integer -> {
            setProgress(integer);
        });
    }

    @Override
    protected void initOthers() {
        super.initOthers();

        adContainer = findViewById(R.id.adContainer);

        if (!AppConfig2.shouldSkipAd()) {
            loadAd();
        }
    }

    private void loadAd() {
        if (AppConfig2.shouldSkipAd()) return;
        // Posting defers the load until the container has been laid out, so its width and height
        // are measured values rather than zero.
        adContainer.post(() -> loadNativeAd());
    }

    private void loadNativeAd() {
        Application app = (Application) getApplication();
        // The container's pixel size is converted to dip before being passed to the loader. A
        // failed load leaves the slot empty.
        app.adLoad.loadNative(new AdLoadListener() {
            @Override
            public void onSuccess(Ad ad) {
                ad.show(adContainer);
            }

            @Override
            public void onError() {

            }
        }, this, ScreenManager.px2dip(adContainer.getWidth()), ScreenManager.px2dip(adContainer.getHeight()));
    }

    @Override
    public int layout() {
        return R.layout.activity_image_clean_completed;
    }

    private void setSizeText(String size) {
        sizeText.set(size);
    }

    @Override
    public void onClick(int i) {
        // Both handled click types close the screen; any other value is ignored.
        if (i == 0) {
            finish();
        } else if (i == 1) {
            finish();
        }
    }
}
