/*
 * Runs the video cleaning countdown and then opens VideoCleanCompleted. The first progress value
 * from VideoViewModel sets the countdown length, and remainingSeconds exposes the seconds left to
 * the layout. Tapping action 1 may show an incentive ad. Once one is shown, adShown stops the
 * timer from navigating, and the ad's close or error callback navigates instead. goToCompleted is
 * guarded by navigated so these paths open the next screen at most once. A native ad is also
 * loaded into the ad container unless ads are disabled, and onDestroy cancels the timer.
 */
package com.zaldelix.clean.ui.activities;

import android.content.Intent;
import android.os.CountDownTimer;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ObservableLong;
import androidx.lifecycle.ViewModelProvider;

import com.zaldelix.ad.Ad;
import com.zaldelix.ad.AdLoadListener;
import com.zaldelix.ad.IncentiveAdListener;
import com.zaldelix.ad.NormalAdListener;
import com.zaldelix.clean.Application;
import com.zaldelix.clean.BR;
import com.zaldelix.clean.ResourceIds;
import com.zaldelix.clean.ui.widgets.LoadingDialog;
import com.zaldelix.clean.viewmodel.VideoViewModel;
import com.lhl.databinding.BindData;
import com.lhl.databinding.ui.BaseActivity;
import com.lhl.screen.ScreenManager;
import com.lhl.screen.inter.FullScreen;
import com.lhl.screen.inter.StatusBarTextColorBlack;

import app.ads.AppConfig2;

public class VideoCleaning extends BaseActivity implements FullScreen, StatusBarTextColorBlack, BindData.OnClickListener {
    private VideoViewModel viewModel;

    private CountdownTimer countDownTimer;
    public ObservableLong remainingSeconds = new ObservableLong();
    ViewGroup adContainer;
    private LoadingDialog loadingDialog;
    private boolean adShown = false;
    /**
     * Set on the first call to goToCompleted so that a timer finish followed by an ad close does
     * not open the completed screen twice.
     */
    private boolean navigated = false;

    private void loadNativeAdDelayed() {
        if (AppConfig2.isAdDisabled()) {
            return;
        }
        // Posting waits for layout so the container's width and height are known before the ad is
        // requested.
        adContainer.post(this::loadNativeAd);
    }

    /**
     * Can be reached from the timer and from both incentive ad callbacks. Finishing removes this
     * screen so Back does not return to it.
     */
    private void goToCompleted() {
        if (navigated) return;
        navigated = true;
        Intent intent = new Intent(this, VideoCleanCompleted.class);
        startActivity(intent);
        finish();
    }

    class CountdownTimer extends CountDownTimer {
        public CountdownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division truncates, so for example 5999 ms left shows as 5.
            remainingSeconds.set(millisUntilFinished / 1000L);
        }

        @Override
        public void onFinish() {
            // Move on unless an incentive ad has been shown; its close or error navigates then.
            if (!adShown) {
                goToCompleted();
            }
        }
    }

    private void startCountdown(Integer seconds) {
        // Only the first progress value starts the timer.
        if (countDownTimer != null) return;
        // Three seconds per progress unit, capped at 12: for example 2 gives 6 and 5 gives min(15,
        // 12) = 12. With ads disabled, the countdown is a fixed 3 seconds.
        int finalSeconds = Math.min(seconds * 3, 12);
        if (AppConfig2.isAdDisabled()) {
            finalSeconds = 3;
        }
        // Set before starting so the layout shows the full count before the first tick.
        remainingSeconds.set(finalSeconds);
        countDownTimer = new CountdownTimer(finalSeconds * 1000L, 1000L);
        countDownTimer.start();
    }

    private void showLoadingDialog() {
        // Created lazily and then reused, so repeated taps show the same dialog.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        loadingDialog.show();
    }

    private void dismissLoadingDialog() {
        // The null check covers a load result arriving before any dialog was created.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    private void loadNativeAd() {
        Application app = (Application) getApplication();
        // Sized from the container's pixel dimensions converted to dp. A load error leaves the
        // container unchanged.
        app.adLoad.loadNative(new AdLoadListener() {
            @Override
            public void onError() {

            }

            @Override
            public void onSuccess(Ad ad) {
                View rootView = ad.getRootView();
                adContainer.removeAllViews();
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
        // Relies on viewModel having been assigned by initAppViewModel before this runs.
        viewModel.attach(this);
    }

    @Override
    protected void initAppViewModel(ViewModelProvider viewModelProvider) {
        super.initAppViewModel(viewModelProvider);
        viewModel = viewModelProvider.get(VideoViewModel.class);
        // The countdown length comes from the first progress value.
        viewModel.getProgress().observe(this, this::startCountdown);
    }

    @Override
    protected void initOthers() {
        super.initOthers();
        adContainer = findViewById(ResourceIds.IdIds.ad_container);

        loadNativeAdDelayed();
    }

    ////////////////////////////////////////////////////////////////
    ///////////////////////////// Self /////////////////////////////
    ////////////////////////////////////////////////////////////////
    @Override
    public int layout() {
        return ResourceIds.LayoutIds.activity_video_cleaning;
    }

    ////////////////////////////////////////////////////////////////
    //////////////////// OnClickListener ///////////////////////////
    ////////////////////////////////////////////////////////////////
    @Override
    public void onClick(int id) {
        if (id == 0) {
            finish();
        } else if (id == 1) {
            // The loading dialog covers the ad load and is dismissed on either success or load
            // error.
            showLoadingDialog();
            Application app = (Application) getApplication();
            app.adLoad.loadIncentive(new AdLoadListener() {
                @Override
                public void onSuccess(Ad ad) {
                    dismissLoadingDialog();
                    // Set before showing the ad, so if the timer ends during the ad, onFinish
                    // leaves navigation to the ad's close or error callback.
                    adShown = true;
                    ad.show(new IncentiveAdListener() {
                        @Override
                        public void onClick() {
                        }

                        @Override
                        public void onClose() {
                            goToCompleted();
                        }

                        @Override
                        public void onError() {
                            goToCompleted();
                        }

                        @Override
                        public void onIncentive() {
                        }

                        @Override
                        public void onSkipped() {
                        }

                        @Override
                        public void onSuccess() {
                        }
                    });
                }

                @Override
                public void onError() {
                    // No ad was shown, so adShown stays false and the running countdown still
                    // navigates when it ends.
                    dismissLoadingDialog();
                }
            }, this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops onFinish from starting the completed screen after this activity is
        // gone. Clearing the field also lets a later progress value start a new timer.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }
}
