/*
 * Shows a summary of photos and screenshots that can be cleaned and opens the screen that selects
 * each kind. Two ImageInfoAdapters hold the photo and screenshot lists from CleanImageViewModel.
 * Other observers copy the view model's strings into bound fields, with some wrapped in fixed
 * labels. A native ad is requested once the ad container has been laid out. The two item buttons
 * first check that their adapter is not empty.
 */
package com.zaldelix.clean.ui.activities;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.ColorInt;
import androidx.databinding.ObservableField;
import androidx.lifecycle.ViewModelProvider;

import com.zaldelix.ad.Ad;
import com.zaldelix.ad.AdLoadListener;
import com.zaldelix.ad.NativeAdListener;
import com.zaldelix.clean.Application;
import com.zaldelix.clean.R;
import com.zaldelix.clean.viewmodel.CleanImageViewModel;
import com.lhl.databinding.BindData;
import com.lhl.databinding.ui.BaseActivity;
import com.lhl.image.BR;
import com.lhl.screen.ScreenManager;
import com.lhl.screen.inter.StatusBarColor;
import com.lhl.screen.inter.StatusBarTextColorBlack;

import java.util.List;

import app.ads.AppConfig2;
import app.list.adapter.ImageInfoAdapter;

public class CleanImageMain extends BaseActivity implements StatusBarColor, StatusBarTextColorBlack, BindData.OnClickListener {

    /**
     * Gives a white status bar, used together with black status bar text.
     */
    @Override
    public @ColorInt
    int statusBarColor() {
        return Color.WHITE;
    }

    /**
     * Each adapter is rebuilt in full whenever its list in the view model changes.
     */
    public ImageInfoAdapter photoAdapter;
    public ImageInfoAdapter screenshotAdapter;
    public ViewGroup adContainer;

    @Override
    public int layout() {
        return R.layout.activity_clean_image_main;
    }

    private CleanImageViewModel viewModel;

    /**
     * Bound text fields, filled only by the view model observers below.
     */
    public ObservableField<String> largePhotoText = new ObservableField<>();
    public ObservableField<String> photoCountText = new ObservableField<>();
    public ObservableField<String> screenshotTitle = new ObservableField<>();
    public ObservableField<String> sizeText = new ObservableField<>();

    @Override
    protected void initOthers() {
        super.initOthers();
        photoAdapter = new ImageInfoAdapter(this);
        screenshotAdapter = new ImageInfoAdapter(this);
        adContainer = findViewById(R.id.ad_container);
        // Posting to the container defers the ad load until after layout, so the container's width
        // and height are known when it runs.
        adContainer.post(this::onLayoutReady);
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
        // Each observer forwards one LiveData from the view model to an adapter or a text field.
        viewModel.getPhotos().observe(this, (list -> {
            onPhotosLoaded(list);
        }));
        viewModel.getScreenshots().observe(this, (x) -> {
            onScreenshotsLoaded(x);
        });


        viewModel.getLargePhotoInfo().observe(this, (s) -> {
            setLargePhotoText(s);
        });

        viewModel.getPhotoCount().observe(this, (s) -> {
            setPhotoCount(s);
        });
        viewModel.getScreenshotInfo().observe(this, (s) -> {
            updateScreenshotTitle(s);
        });

        viewModel.getPhotoSize().observe(this, (s) -> {
            setPhotoSize(s);
        });
    }

    private void setPhotoSize(String s) {
        sizeText.set(s);
    }

    private void setPhotoCount(String s) {
        photoCountText.set(s);
    }

    private void updateScreenshotTitle(String s) {
        // The count is wrapped in a fixed label; for example "12" becomes "截图（12）".
        screenshotTitle.set("截图（" + s + "）");
    }

    /**
     * The list is raw, so the adapter receives it without a type check; clean() then addItem
     * replaces the old contents.
     */
    private void onPhotosLoaded(List list) {
        photoAdapter.clean();
        photoAdapter.addItem(list);
    }


    private void setLargePhotoText(String s) {
        // Builds the large-photo label the same way; for example "3" becomes "过大照片（3）".
        largePhotoText.set("过大照片（" + s + "）");
    }

    private void onScreenshotsLoaded(List list) {
        screenshotAdapter.clean();
        screenshotAdapter.addItem(list);
    }

    private void onLayoutReady() {
        loadNativeAd();
    }

    private void loadNativeAd() {
        // The ad flag is checked here rather than before posting, so the posted call does nothing
        // when ads are disabled.
        if (AppConfig2.isAdDisabled()) return;
        final Application application = (Application) getApplication();
        final AdLoadListener loadListener = new AdLoadListener() {
            @Override
            public void onSuccess(Ad ad) {
                ad.show(new NativeAdListener() {
                    @Override
                    public void onSuccess(View view) {
                        // Clearing first keeps at most one ad view in the container; onClose
                        // clears it again.
                        adContainer.removeAllViews();
                        adContainer.addView(view);
                    }

                    @Override
                    public void onError() {

                    }

                    @Override
                    public void onClick() {

                    }

                    @Override
                    public void onClose() {
                        adContainer.removeAllViews();
                    }
                });
            }

            @Override
            public void onError() {
            }
        };
        // The requested ad size is the container's laid-out size passed through
        // ScreenManager.px2dip.
        application.adLoad.loadNative(loadListener, this, ScreenManager.px2dip(adContainer.getWidth()),
                ScreenManager.px2dip(adContainer.getHeight()));
    }

    @Override
    public void onClick(int id) {
        // Id 0 closes the screen, id 1 opens photo selection and id 2 opens screenshot selection.
        if (id == 0) finish();
        else if (id == 1) {
            // An empty adapter means nothing to clean, so a toast is shown instead of opening
            // SelectPhoto.
            if (photoAdapter.getItemCount() == 0) {
                Toast.makeText(this, "您的手机没有需要清理的照片", Toast.LENGTH_SHORT).show();
                return;
            }
            startActivity(new Intent(this, SelectPhoto.class));
        } else if (id == 2) {
            // The same check for screenshots, using the screenshot adapter before opening
            // SelectScreen.
            if (screenshotAdapter.getItemCount() == 0) {
                Toast.makeText(this, "您的手机没有需要清理的截图", Toast.LENGTH_SHORT).show();
                return;
            }
            startActivity(new Intent(this, SelectScreen.class));
        }
    }
}
