/*
 * Runs the launch screen's startup: it shows a splash ad, settles a device ID and install
 * attribution, picks an A/B group, registers the user and loads pay URLs, then deep-links to the
 * main screen. Two CountDownLatch gates, each awaited on an IO thread, set the order: configLatch
 * waits for the A/B group and the attribution decision, and only then does runLoadProgress start
 * the user and pay-config requests; initLatch waits for the splash ad and those two requests
 * before navigating. A 10-second timeout navigates anyway, and a 100 ms ticker reports progress to
 * the subclass.
 */
package com.zaldelix.clean.ui.activities;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.zaldelix.ad.Ad;
import com.zaldelix.ad.AdListener;
import com.zaldelix.ad.AdLoadListener;
import com.zaldelix.clean.Application;
import com.zaldelix.clean.api.ApiService;
import com.zaldelix.clean.model.AppConfig;
import com.zaldelix.clean.model.AppInit;
import com.zaldelix.clean.model.ConfigModel;
import com.zaldelix.clean.model.ProfileKey;
import com.zaldelix.clean.model.QueryConfigModel;
import com.zaldelix.clean.utils.OaIdHelper;
import com.zaldelix.trackingio.AttributionInfo;
import com.zaldelix.trackingio.TrackingApi;
import com.lhl.databinding.ui.BaseActivity;
import com.lhl.log.Logger;
import com.lhl.result.Result;
import com.lhl.thread.PoolManager;
import com.lhl.utils.ObjectUtil;
import com.lhl.utils.PackageUtil;
import com.lhl.utils.PhoneUtil;
import com.tencent.smtt.sdk.VideoWebView;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.IOException;
import java.util.HashMap;
import java.util.concurrent.CountDownLatch;

import app.analytics.tracking.ThinkingTracker;

import app.ads.PayConfig;
import app.ads.AppConfig2;

public abstract class LaunchActivity extends BaseActivity {
    protected Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Counted down once each by the splash ad (closed, failed or absent), the app-config request
     * and the pay-config request; reaching zero triggers navigation through waitInitAndGoMain.
     */
    private CountDownLatch initLatch = new CountDownLatch(3);
    /**
     * Counted down once by queryAbTest and once by goToMain; runLoadProgress cannot start until
     * both the group and the attribution step are done.
     */
    private CountDownLatch configLatch = new CountDownLatch(2);

    /**
     * Hidden 1x1 web view that preloads the current pay URL once applyProfile has it.
     */
    VideoWebView webView;
    /**
     * Filled from the stored OAID, the OAID helper or the Android ID; runLoadProgress falls back
     * to PayConfig's UId if it is still empty.
     */
    String deviceId;
    protected Result result;

    /**
     * Navigation step shared by the 10-second timeout and the latch path; the isFinishing check
     * makes whichever runs second a no-op, and removeUi cancels the delayed copy when it is run
     * directly.
     */
    private Runnable timeoutRunnable = new Runnable() {
        @Override
        public void run() {
            if (isFinishing()) {
                return;
            }
            PoolManager.removeUi(this);
            String host = "organic".equals(AttributionInfo.getInstance().getOrganicType()) ? "nature" : "real";
            String uriString = String.format("activity://%s/%s/main", getPackageName(), host);
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(uriString));
            startActivity(intent);
            finish();
        }
    };

    /** 启动动画进度值，由 mainHandler 每 100ms 递增一次直到 99 */
    private int loadProgress;
    /** 是否使用自定义流程，即显示隐私政策对话框 */
    private boolean useCustomFlow = false;
    private boolean configStarted = false;

    /**
     * Reports 1, 2, ... 99 to onLoadProgress, one step per 100 ms, so it stops after about 9.9
     * seconds, just before the 10-second timeout.
     */
    private Runnable progressRunnable = new Runnable() {
        @Override
        public void run() {
            loadProgress += 1;
            onLoadProgress(loadProgress);
            if (loadProgress < 99) {
                mainHandler.postDelayed(this, 100);
            }
        }
    };

    /**
     * Makes goToMain count configLatch down at most once, although it can be called by the
     * cached-attribution path, the SDK callback and the 6-second timeout.
     */
    private boolean navigated = false;

    /**
     * Called instead of loadAdsAndSplash when the privacy policy must be shown; nothing else in
     * this class starts the launch sequence in that case.
     */
    protected abstract void onLaunchReady();
    
    protected abstract void onLoadProgress(int progress);

    @SuppressLint("CheckResult")
    @Override
    protected void initOthers() {
        super.initOthers();
        
        Intent intent = getIntent();
        if(!ObjectUtil.isEmpty(intent)) {
            // A launch with showAd set only shows a splash ad and finishes, skipping the whole
            // startup sequence.
            boolean showAd = intent.getBooleanExtra("showAd", false);
            if(showAd) {
                showSplashAd();
                return;
            }
        }

        result = new Result.Build(this).build();
        if (PayConfig.getInstance().isShowPrivacyPolicy()) {
            useCustomFlow = true;
            onLaunchReady();
        } else {
            loadAdsAndSplash();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        ThinkingTracker.getInstance().trackPageShow("1");
    }

    protected void loadAdsAndSplash() {
        // Safety net: navigates after 10 seconds even if a latch never reaches zero.
        PoolManager.runUiThread(timeoutRunnable, 10000);
        mainHandler.postDelayed(progressRunnable, 100);

        Application application = (Application) getApplication();
        application.initSdks();
        webView = new VideoWebView(getApplication());
        ((ViewGroup)getWindow().getDecorView()).addView(webView,1,1);
        // Started before the work it waits for, so its thread blocks until all three initLatch
        // counts arrive.
        PoolManager.io(() -> waitInitAndGoMain());

        PayConfig.getInstance().ensureUserId(this);
        startPlatformConfigLoad();
        requestOaid();
        loadSplashAdForAb();

        // Blocks on configLatch, so app-config and pay-config requests only start after the group
        // and attribution are known.
        PoolManager.io(() -> waitConfigAndRun());
    }

    /**
     * Splash-only mode: no latches are used, and every outcome (no loader, load error, show error,
     * close) ends in finish().
     */
    private void showSplashAd() {
        PoolManager.runUiThread(timeoutRunnable, 10000);

        mainHandler.postDelayed(progressRunnable, 100);
        Application application = (Application) getApplication();
        if (ObjectUtil.isEmpty(application.adLoad)) {
            finish();
            return;
        }
        application.adLoad.loadSplash(new AdLoadListener() {
            @Override
            public void onError() {
                finish();
            }

            @Override
            public void onSuccess(Ad ad) {
                ad.show(new AdListener() {
                    @Override
                    public void onClose() {
                        finish();
                    }

                    @Override
                    public void onError() {
                        finish();
                    }

                    @Override
                    public void onSuccess() {

                    }

                    @Override
                    public void onClick() {

                    }
                });
            }
        }, LaunchActivity.this);
    }

    /** 开屏广告关闭或失败后计入初始化完成 */
    private void loadSplashAdForAb() {
        Application application = (Application) getApplication();
        if (ObjectUtil.isEmpty(application.adLoad)) {
            initLatch.countDown();
            return;
        }
        application.adLoad.loadSplash(new AdLoadListener() {
            @Override
            public void onError() {
                initLatch.countDown();
            }

            @Override
            public void onSuccess(Ad ad) {
                // A loaded ad cancels the 10-second timeout so navigation cannot cut the ad short;
                // navigation then waits for the ad to close or fail.
                PoolManager.removeUi(timeoutRunnable);
                ad.show(new AdListener() {
                    @Override
                    public void onClick() {

                    }

                    @Override
                    public void onClose() {
                        initLatch.countDown();
                    }

                    @Override
                    public void onError() {
                        initLatch.countDown();
                    }

                    @Override
                    public void onSuccess() {

                    }
                });
            }
        }, LaunchActivity.this);
    }

    private void waitInitAndGoMain() {
        try {
            initLatch.await();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        // Runs even if the wait was interrupted, so the activity still leaves the splash screen.
        PoolManager.runUiThread(timeoutRunnable);
    }

    private void startPlatformConfigLoad() {
        PoolManager.io(() -> queryAbTest());
    }

    private void requestOaid() {
        // A previously stored OAID skips the device-ID lookup entirely.
        deviceId = PayConfig.getInstance().getOaid();
        if (!TextUtils.isEmpty(deviceId)) {
            startLaunchFlow();
        } else {
            new OaIdHelper(deviceOaid -> onOaidResult(deviceOaid),getApplicationContext()).getDeviceIds();
        }
    }

    private void onOaidResult(String deviceOaid) {
        deviceId = deviceOaid;
        // An empty or zeroed OAID is replaced by the Android ID, and the result is stored for
        // later launches.
        if (TextUtils.isEmpty(deviceOaid) || "00000000-0000-0000-0000-000000000000".equals(deviceId)) {
            deviceId = PhoneUtil.getAndroidID(getApplicationContext());
        }
        PayConfig.getInstance().setOaid(deviceId);
        startLaunchFlow();
    }

    private void openWebPage(String url, String title) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(String.format("activity://%s/web?url=%s&title=%s&showTitle=true", getPackageName(), url, title)));
        startActivity(intent);
    }

    /**
     * Attribution has up to 6 seconds: goToMain fires on the SDK callback, on the timeout, or at
     * once if an earlier launch already marked attribution done, and navigated keeps it to one
     * count.
     */
    private void startLaunchFlow() {
        AttributionInfo.getInstance().restoreFromPreferences(this);
        mainHandler.postDelayed(() -> onTimeout(), 6000);
        TrackingApi.getInstance().initialize(getApplicationContext(), (code, message) -> onSdkResult(code, message));
        if (PayConfig.getInstance().isAscribe()) {
            goToMain();
        }
    }

    private void onTimeout() {
        goToMain();
    }

    private void onSdkResult(int code, String message) {
        Logger.e("code:{0},message:{1}", code, message);
        AttributionInfo.getInstance().setApiText(message);
        // When attribution was already marked, goToMain has already run in startLaunchFlow, so
        // this call is skipped.
        if (!PayConfig.getInstance().isAscribe()) {
            goToMain();
        }
    }

    private void goToMain() {
        if (navigated) return;
        navigated = true;
        configLatch.countDown();
    }

    private void loadWebUrls() {
        // The request runs on an IO thread and applyProfile on the main thread; an error in either
        // path still counts initLatch down once.
        Observable.just(1)
        .map(aBoolean -> fetchPayConfig(aBoolean))
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(payConfig -> applyProfile(payConfig), throwable -> initLatch.countDown());
    }

    private ConfigModel fetchPayConfig(Integer aBoolean) throws Throwable {
        QueryConfigModel queryConfigModel = new QueryConfigModel();
        queryConfigModel.profileKey = ProfileKey.PAY.getValue();
        queryConfigModel.appCode = "066";
        ConfigModel payConfig = null;
        try {
            payConfig = ((Application)getApplication()).apiService.queryConfig(queryConfigModel).execute().body();
        } catch (IOException e) {
            e.printStackTrace();
            HashMap<String, Object> properties = new HashMap<>();
            properties.put("errMessage", e.getMessage());
            ThinkingTracker.getInstance().trackWithProperties("queryConfig", properties, null);
        }
        // A failed request or empty body yields an empty ConfigModel, so applyProfile skips the
        // URL update but still counts down.
        if (payConfig == null) {
            payConfig = new ConfigModel();
        }
        return payConfig;
    }

    /**
     * The finally block counts initLatch down even when the JSON cannot be parsed, so navigation
     * is never blocked by a bad profile value.
     */
    private void applyProfile(ConfigModel configModel) throws Throwable {
        try {
            String value = configModel.profileValue;
            if (!TextUtils.isEmpty(value)) {
                ConfigModel.ProfileValue config = new Gson().fromJson(value, ConfigModel.ProfileValue.class);

                PayConfig.getInstance().setPayUrlA(config.url_a);
                PayConfig.getInstance().setPayUrlANature(config.natural_url_a);
                PayConfig.getInstance().setPayUrlB(config.url_b);
                PayConfig.getInstance().setPayUrlBNature(config.natural_url_b);

                // Runs on the main thread via observeOn, as the web view requires.
                webView.loadUrl(PayConfig.getInstance().getCurrentPayUrl());
            }
        } catch (Throwable o) {
            o.printStackTrace();
        } finally {
            initLatch.countDown();
        }
    }

    /** 从 AB Test 配置中拉取人群分流占比，写入 PayConfig.group */
    private void queryAbTest() {
        // Default split when the request fails, the body is null or the value is not an integer:
        // 50 gives A about half the time.
        int threshold = 50;
        try {
            ApiService apiService = ((Application) getApplication()).apiService;
            QueryConfigModel model = new QueryConfigModel();
            model.profileKey = "group_probability";
            model.appCode = "066";
            ConfigModel config = apiService.queryConfig(model).execute().body();
            if (config != null) {
                threshold = Integer.parseInt(config.profileValue);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // 0-99 随机数，小于 threshold 为 A 组
        int rand = (int) (Math.random() * 100);
        // With a threshold of 30, rand values 0 to 29 give A and 30 to 99 give B; 0 or below
        // always gives B, 100 or above always gives A.
        String group = rand < threshold ? "A" : "B";

        PayConfig.getInstance().setGroup(group);

        // Counted down even after a failure, so the launch flow always continues with the default
        // group.
        configLatch.countDown();
    }

    private void loadAppConfigAsync() {
        Observable.just(1)
        .map(aBoolean -> fetchAppConfig(aBoolean))
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(appConfig -> applyAppConfig(appConfig), throwable -> initLatch.countDown());
    }

    private AppConfig fetchAppConfig(Integer aBoolean) throws Throwable {
        AppInit init = new AppInit();
        init.androidId = PhoneUtil.getAndroidID(this);
        init.appCode = "066";
        init.appVersions = PackageUtil.versionName(this);
        init.deviceBrand = Build.MANUFACTURER + " " + Build.MODEL;
        init.deviceId = deviceId;
        init.headImg = "";
        init.imei = PhoneUtil.getIMEI(this);
        init.isMember = "";
        init.name = "";
        init.oaId = deviceId;
        // The group is already set here because this request only starts after configLatch, which
        // includes queryAbTest.
        init.groupType = PayConfig.getInstance().getGroup();
        init.putChannel = AttributionInfo.getInstance().getChannel();
        init.systemVersions = PhoneUtil.getSysVersion();
        init.tencentPushToken = "";
        // Organic users are sent with userType 1, all others with 2.
        boolean organic = "organic".equalsIgnoreCase(AttributionInfo.getInstance().getOrganicType());
        if (organic) {
            init.userType = "1";
        } else {
            init.userType = "2";
        }
        AppConfig appConfig = null;
        try {
            ApiService apiService = ((Application) getApplication()).apiService;

            appConfig = apiService.createUser(init).execute().body();
        } catch (IOException e) {
            e.printStackTrace();
            HashMap<String, Object> properties = new HashMap<>();
            properties.put("errMessage", e.getMessage());
            ThinkingTracker.getInstance().trackWithProperties("getAppConfig", properties, null);
        }
        // As with pay config, any IO failure or empty body yields an empty AppConfig so
        // applyAppConfig still runs and counts down.
        if (appConfig == null) {
            appConfig = new AppConfig();
        }
        return appConfig;
    }

    private void applyAppConfig(AppConfig appConfig) throws Throwable {
        // Only the exact string 1 marks the user as a member; null or any other value means not a
        // member.
        boolean isMember = "1".equals(appConfig.isMember);
        AppConfig2.setMember(isMember);
        PayConfig.getInstance().setUserId(appConfig.userId);

        if (AppConfig2.isVip()) {
            PayConfig.getInstance().disableShowGuide();
        }
        initLatch.countDown();
    }

    private void waitConfigAndRun() {
        try {
            configLatch.await();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        // runAfterConfig touches the web view and UI-bound state, so it is posted to the UI
        // thread.
        PoolManager.runUiThread(() -> runAfterConfig());
    }

    /** 配置拉取完成后继续启动流程 */
    private void runAfterConfig() {
        runLoadProgress();
    }

    private void runLoadProgress() {
        // Guards against running the post-config work twice, which would count initLatch down
        // extra times.
        if (configStarted) {
            return;
        }
        configStarted = true;
        // Marking attribution done lets later launches call goToMain at once in startLaunchFlow
        // instead of waiting for the SDK.
        PayConfig.getInstance().markAscribe();
        AppConfig2.setOrganic("organic".equalsIgnoreCase(AttributionInfo.getInstance().getOrganicType()));
        if (AppConfig2.isOrganic()) {
            PayConfig.getInstance().disableShowGuide();
        }
        ThinkingTracker.getInstance().init(getApplicationContext(), true,"organic".equalsIgnoreCase(AttributionInfo.getInstance().getOrganicType()),10066);

        if (useCustomFlow) {
            ThinkingTracker.getInstance().trackPageShow("隐私弹窗");
        }
        ThinkingTracker.getInstance().trackPageShow("启动页");
        if (ObjectUtil.isEmpty(deviceId)) {
            deviceId = PayConfig.getInstance().getUId();
        }
        AppConfig2.setDeviceId(deviceId);
        // These two requests supply two of the three initLatch counts; the splash ad supplies the
        // third.
        loadAppConfigAsync();
        loadWebUrls();
    }
}
