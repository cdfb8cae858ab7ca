/*
 * Runs the fast-clean countdown and decides when to move on to FastCleanCompleted. The first
 * progress value from FastCleanViewModel starts a single countdown timer and sets its length. When
 * the timer ends the screen navigates, unless a rewarded ad has loaded; then that ad's close or
 * error callback navigates instead. goToCompleted guards against navigating twice. A native ad
 * fills the ad container for non-VIP users, a loading dialog covers the rewarded-ad request, and
 * onDestroy cancels the timer and dismisses the dialog.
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
import com.zaldelix.clean.AdConfig;
import com.zaldelix.clean.BR;
import com.zaldelix.clean.Application;
import com.zaldelix.clean.ResourceIds;
import com.zaldelix.clean.viewmodel.FastCleanViewModel;
import com.zaldelix.clean.ui.widgets.LoadingDialog;
import com.lhl.databinding.BindData;
import com.lhl.databinding.ui.BaseActivity;
import com.lhl.screen.ScreenManager;
import com.lhl.screen.inter.FullScreen;
import com.lhl.screen.inter.StatusBarTextColorBlack;

import app.ads.AppConfig2;

/**
 * 快速清理
 */
public class FastCleaning extends BaseActivity implements FullScreen, StatusBarTextColorBlack, BindData.OnClickListener {

    private FastCleanViewModel viewModel;
    /**
     * Remaining whole seconds shown by the layout, set to the full length at start and updated on
     * each tick.
     */
    public ObservableLong countdownSeconds = new ObservableLong();
    private CleanCountdownTimer countDownTimer;
    private LoadingDialog loadingDialog;

    ViewGroup adContainer;
    /**
     * Once adLoaded is true, navigation moves from the timer to the rewarded-ad callbacks, and
     * navigated makes goToCompleted act at most once.
     */
    private boolean adLoaded = false;
    private boolean navigated = false;

    @Override
    public int layout() {
        return ResourceIds.LayoutIds.activity_fast_cleaning;
    }

    @Override
    public void onClick(int id) {
        if (id == 0) {
            finish();
        } else if (id == 1) {
            //全部清理
            //加载激励广告
            loadIncentiveAd();
        }
    }

    private void postLoadNativeAd() {
        if (AppConfig2.isVip())
            return;

        adContainer.post(this::loadNativeAd);
    }

    private void showLoadingDialog() {
        // Created on first use and reused for later requests.
        if (loadingDialog == null)
            loadingDialog = new LoadingDialog(this);

        loadingDialog.show();
    }

    private void goToCompleted() {
        // Timer finish, ad close and ad error can all reach this method, so the flag stops a
        // second FastCleanCompleted from being started.
        if (navigated)
            return;

        navigated = true;
        startActivity(new Intent(FastCleaning.this, FastCleanCompleted.class));
        // Finishing removes the countdown from the back stack, so pressing back on the result
        // screen doesn't return to it.
        finish();
    }


    private void startCountdown(Integer textSize) {
        // Only the first progress emission creates the timer; later emissions leave the running
        // countdown unchanged.
        if (countDownTimer == null) {
            // Example: a value of 2 gives min(6, 12) = 6 seconds and a value of 5 gives min(15,
            // 12) = 12, while VIP users always get 3.
            int totalTime = Math.min(textSize * 3, 12);
            if (AppConfig2.isVip())
                totalTime = 3;

            countdownSeconds.set(totalTime);
            // The timer ticks every 1000 ms over totalTime seconds, converted to milliseconds.
            countDownTimer = new CleanCountdownTimer(totalTime * 1000, 1000);
            countDownTimer.start();
        }
    }

    private void loadIncentiveAd() {
        showLoadingDialog();

        ((Application) getApplication()).adLoad.loadIncentive(new AdLoadListener() {

            @Override
            public void onError() {
                // After a load failure only the dialog closes; adLoaded stays false, so the timer
                // still navigates when it finishes.
                dismissLoadingDialog();
            }

            @Override
            public void onSuccess(Ad ad) {
                dismissLoadingDialog();
                // From here onFinish no longer navigates, so the onError and onClose callbacks
                // below must handle it.
                adLoaded = true;
                ad.show(new IncentiveAdListener() {
                    private boolean rewarded = false;

                    @Override
                    public void onError() {
                        goToCompleted();
                    }

                    @Override
                    public void onClick() {
                    }

                    @Override
                    public void onIncentive() {
                        rewarded = true;
                    }

                    @Override
                    public void onClose() {
                        // Closing the ad navigates whether or not onIncentive fired.
                        goToCompleted();
                    }

                    @Override
                    public void onSuccess() {
                    }
                });
            }
        }, this);
    }

    private void dismissLoadingDialog() {
        // The dialog exists only after the first rewarded-ad request, so this can run before any
        // dialog was created.
        if (loadingDialog != null)
            loadingDialog.dismiss();
    }

    /**
     * Sizes the native ad request from the container's pixel width and height, converted with
     * ScreenManager.px2dip.
     */
    private void loadNativeAd() {
        ((Application) getApplication()).adLoad.loadNative(new AdLoadListener() {
                                                               @Override
                                                               public void onError() {
                                                                   adContainer.setVisibility(View.GONE);
                                                               }

                                                               @Override
                                                               public void onSuccess(Ad ad) {
                                                                   AdConfig.showCleanResultNative(FastCleaning.this, ad, adContainer);
                                                               }
                                                           }, this,
                ScreenManager.px2dip(adContainer.getWidth()),
                ScreenManager.px2dip(adContainer.getHeight()));
    }


    @Override
    protected void bindModel() {
        super.bindModel();

        bindModel(BR.activity, this);
        // viewModel is assigned only in initAppViewModel, so this line depends on the base class
        // calling that method before bindModel.
        viewModel.attachContext(this);
    }

    @Override
    protected void initAppViewModel(ViewModelProvider viewModelProvider) {
        super.initAppViewModel(viewModelProvider);

        viewModel = viewModelProvider.get(FastCleanViewModel.class);
        // Progress values feed startCountdown, which uses only the first one to set the timer
        // length.
        viewModel.getProgress().observe(this, this::startCountdown);
    }

    @Override
    protected void initOthers() {
        super.initOthers();

        adContainer = findViewById(ResourceIds.IdIds.ad_container);
        postLoadNativeAd();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Cancelling stops onFinish from firing after destruction and launching the result screen
        // from a finished activity.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        // Dismissing here keeps the dialog from outliving its activity window.
        dismissLoadingDialog();
    }

    class CleanCountdownTimer extends CountDownTimer {

        public CleanCountdownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division rounds down, so 5999 ms left shows as 5.
            countdownSeconds.set(millisUntilFinished / 1000);
        }

        @Override
        public void onFinish() {
            // 激励广告已加载时由广告回调跳转
            if (!adLoaded)
                goToCompleted();
        }
    }
}
