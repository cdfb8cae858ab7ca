/*
 * Runs the image-cleaning countdown screen. The first progress value from CleanImageViewModel sets
 * the timer length, and the timer updates a visible seconds counter. When the timer ends, the
 * screen moves to ImageCleanCompleted. A click can instead play an incentive ad; the ad's close or
 * error then does the navigating, and the timer no longer does. The completedStarted flag means
 * the completion screen starts at most once, whichever path reaches it first.
 */
package com.zaldelix.clean.ui.activities;

import android.content.Intent;
import android.os.CountDownTimer;
import android.view.ViewGroup;

import androidx.databinding.ObservableLong;
import androidx.lifecycle.ViewModelProvider;

import com.zaldelix.ad.Ad;
import com.zaldelix.ad.AdLoadListener;
import com.zaldelix.ad.IncentiveAdListener;
import com.zaldelix.clean.BR;
import com.zaldelix.clean.Application;
import com.zaldelix.clean.R;
import com.zaldelix.clean.ui.widgets.LoadingDialog;
import com.zaldelix.clean.viewmodel.CleanImageViewModel;
import com.lhl.databinding.BindData;
import com.lhl.databinding.ui.BaseActivity;
import com.lhl.screen.ScreenManager;
import com.lhl.screen.inter.FullScreen;
import com.lhl.screen.inter.StatusBarTextColorBlack;

import app.ads.AppConfig2;

public class ImageCleaning extends BaseActivity implements FullScreen, StatusBarTextColorBlack, BindData.OnClickListener {

    private CleanImageViewModel viewModel;
    private CleaningTimer timer;
    ViewGroup adContainer;
    public ObservableLong countdown = new ObservableLong();
    private LoadingDialog loadingDialog;
    /**
     * Set once an incentive ad has loaded and is being shown; from then on the timer's finish does
     * not navigate.
     */
    private boolean adShown = false;
    /**
     * Guards gotoCompleted so the timer and the ad callbacks cannot both open the completion
     * screen.
     */
    private boolean completedStarted = false;

    @Override
    protected void bindModel() {
        super.bindModel();
        bindModel(BR.activity, this);
        // Needs viewModel to be assigned already, so initAppViewModel must run before this.
        viewModel.setListener(this);
    }

    @Override
    protected void initAppViewModel(ViewModelProvider viewModelProvider) {
        super.initAppViewModel(viewModelProvider);
        viewModel = viewModelProvider.get(CleanImageViewModel.class);

        // Only the first progress value starts the timer; later values meet the timer-null check
        // and are ignored.
        viewModel.getProgress().observe(this, integer -> {
            startCountdown(integer);
        });
    }

    @Override
    protected void initOthers() {
        super.initOthers();
        adContainer = findViewById(R.id.adContainer);

        loadAdWhenReady();
    }

    private void loadAdWhenReady() {
        if (AppConfig2.shouldSkipAd()) return;
        adContainer.post(() -> loadNativeAd());
    }

    private void gotoCompleted() {
        if (completedStarted) return;
        completedStarted = true;
        Intent intent = new Intent(this, ImageCleanCompleted.class);
        startActivity(intent);
        finish();
    }

    private void startCountdown(Integer progress) {
        if (timer == null) {
            // Three seconds per progress unit, capped at twelve. For example, progress 2 gives 6
            // seconds, and progress 5 gives 15, capped to 12.
            int duration = Math.min(progress * 3, 12);
            if (AppConfig2.shouldSkipAd()) {
                // When ads are skipped, the countdown is 3 seconds whatever the progress.
                duration = 3;
            }
            countdown.set(duration);
            // Duration is in seconds, so it is scaled to milliseconds; the timer ticks every
            // second.
            timer = new CleaningTimer(duration * 1000, 1000);
            timer.start();
        }
    }

    private void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        loadingDialog.show();
    }

    private void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public int layout() {
        return R.layout.activity_image_cleaning;
    }

    @Override
    public void onClick(int i) {
        if (i == 0) {
            finish();
        } else if (i == 1) {
            // Both load callbacks hide the dialog. If loading fails, the screen stays and the
            // timer is still free to navigate.
            showLoading();
            Application app = (Application) getApplication();
            app.adLoad.loadIncentive(new AdLoadListener() {
                @Override
                public void onSuccess(Ad ad) {
                    hideLoading();
                    // Set before showing, so a timer that finishes during the ad leaves navigation
                    // to the ad's close or error.
                    adShown = true;
                    ad.show(new IncentiveAdListener() {
                        @Override
                        public void onSuccess() {

                        }

                        @Override
                        public void onIncentive() {

                        }

                        @Override
                        public void onError() {
                            gotoCompleted();
                        }

                        @Override
                        public void onClose() {
                            gotoCompleted();
                        }

                        @Override
                        public void onSkipped() {

                        }

                        @Override
                        public void onClick() {

                        }
                    });
                }

                @Override
                public void onError() {
                    hideLoading();
                }
            }, ImageCleaning.this);
        }
    }

    private void loadNativeAd() {
        Application app = (Application) getApplication();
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
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops pending ticks and onFinish from running against a destroyed activity.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }


    class CleaningTimer extends CountDownTimer {

        public CleaningTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // If an incentive ad was shown, navigation waits for that ad's close or error callback
            // instead.
            if (!adShown) {
                gotoCompleted();
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division truncates, so 5400 ms remaining shows as 5.
            countdown.set(millisUntilFinished / 1000);
        }
    }
}
