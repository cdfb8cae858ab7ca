/*
 * Runs the launch screen: it may hold the user at a privacy-consent text, then starts SDKs,
 * resolves a device id, waits for install attribution and loads remote configuration before
 * opening MainActivity. Readiness is tracked by initLatch, which the splash ad, the app-config
 * request and the pay-config request each count down. A background task waits on the latch and
 * then posts toMainRunnable. A 10 s fallback post of the same runnable and a progress ticker
 * exposed through data binding run alongside. When started with the showAd extra, the screen only
 * shows a splash ad and finishes.
 */
package com.zaldelix.clean.ui.activities;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.google.gson.Gson;
import com.zaldelix.ad.Ad;
import com.zaldelix.ad.AdListener;
import com.zaldelix.ad.AdLoadListener;
import com.zaldelix.clean.Application;
import com.zaldelix.clean.BR;
import com.zaldelix.clean.ResourceIds;
import com.zaldelix.clean.model.AppConfig;
import com.zaldelix.clean.model.AppInit;
import com.zaldelix.clean.model.ConfigModel;
import com.zaldelix.clean.model.ProfileKey;
import com.zaldelix.clean.model.QueryConfigModel;
import com.zaldelix.clean.utils.OaIdHelper;
import com.zaldelix.trackingio.TrackingApi;
import com.zaldelix.trackingio.AttributionInfo;
import com.lhl.databinding.BindData;
import com.lhl.databinding.ui.BaseActivity;
import com.lhl.log.Logger;
import com.lhl.result.Result;
import com.lhl.screen.inter.FullScreen;
import com.lhl.screen.inter.StatusBarTextColorBlack;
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
import app.ads.AppConfig2;
import app.ads.PayConfig;

public class SplashActivity extends BaseActivity implements BindData.OnClickListener, FullScreen, StatusBarTextColorBlack {
    /**
     * Bound through data binding; false while the consent text waits for a choice, and set true
     * again on acceptance or when no consent is needed.
     */
    public ObservableBoolean canProceed = new ObservableBoolean(true);
    /**
     * Holds the consent text with its two clickable title spans; set only when the privacy policy
     * still has to be shown.
     */
    public ObservableField<SpannableString> privacyText = new ObservableField<>();
    public ObservableInt progress = new ObservableInt();
    public ObservableField<String> progressText = new ObservableField<>("0%");
    /**
     * Main-looper handler that runs the 6 s attribution timeout and each 100 ms step of
     * progressTicker.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    private Runnable toMainRunnable = new Runnable() {
        @Override
        public void run() {
            // Both the 10 s fallback and the latch waiter post this runnable; after the first run
            // finish() has been called, so the second run sees isFinishing and returns without
            // opening MainActivity again.
            if (isFinishing()) { return; }
            PoolManager.removeUi(this);
            startActivity(new Intent(getApplicationContext(), MainActivity.class));
            finish();
        }
    };
    private Result result;
    /**
     * Records that the consent text was shown, so startAdFlow also reports the consent page view
     * once the tracker exists.
     */
    private boolean privacyShown = false;

    /**
     * Attribution may already be settled, which starts the flow at once. Otherwise the 6 s timeout
     * or the SDK's result starts it, whichever comes first. startAdFlow ignores every call after the
     * first.
     */
    private void prepareAndLaunch() {
        AttributionInfo.getInstance().init(this);
        handler.postDelayed(()->onTimeout(), 6000);
        TrackingApi.getInstance().initialize(getApplicationContext(), (code, message)-> onSdkResult(code, message));
        if (PayConfig.getInstance().isAscribe()) {
            startAdFlow(deviceOaId);
        }
    }

    /**
     * Supplies the splash ad's release of initLatch: it counts down when there is no ad loader,
     * when loading fails, or when the shown ad errors or closes. On a successful load it passes
     * toMainRunnable to PoolManager.removeUi, withdrawing the 10 s fallback so the ad can stay up
     * until it closes.
     */
    private void showSplashAdWithLatch() {
        Application application = (Application) getApplication();
        if (ObjectUtil.isEmpty(application.adLoad)) {
            initLatch.countDown();
            return;
        }
        application.adLoad.loadSplash(new AdLoadListener() {
            @Override public void onSuccess(Ad ad) {
                PoolManager.removeUi(toMainRunnable);
                ad.show(new AdListener() {
                    @Override public void onSuccess() {}
                    @Override public void onError() { initLatch.countDown(); }
                    @Override public void onClick() {}
                    @Override public void onClose() { initLatch.countDown(); }
                });
            }
            @Override public void onError() { initLatch.countDown(); }
        },SplashActivity.this);
    }

    /**
     * Ad-only path: the screen finishes when there is no ad loader, when loading fails, or when
     * the ad errors or closes. initLatch plays no part here; the 10 s post of toMainRunnable still
     * opens MainActivity if none of these comes first.
     */
    private void showSplashAd() {
        canProceed.set(true);
        PoolManager.runUiThread(toMainRunnable, 10000);
        handler.postDelayed(progressTicker, 100);
        Application application = (Application) getApplication();
        if (ObjectUtil.isEmpty(application.adLoad)) {
            finish();
        } else {
            application.adLoad.loadSplash(new AdLoadListener() {
                @Override public void onSuccess(Ad ad) {
                    ad.show(new AdListener() {
                        @Override public void onSuccess() {}
                        @Override public void onError() { finish(); }
                        @Override public void onClick() {}
                        @Override public void onClose() { finish(); }
                    });
                }
                @Override public void onError() { finish(); }
            },SplashActivity.this);
        }
    }

    private void openWebPage(String url, String title) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(String.format("activity://%s/web?url=%s&title=%s&showTitle=true",
            getPackageName(), url, title)));
        startActivity(intent);
    }

    /**
     * Device id sent with the config requests; filled from the cached OAID, the OaIdHelper result,
     * the Android ID, or, in startAdFlow, the PayConfig user id.
     */
    String deviceOaId;
    /**
     * A cached OAID continues at once; otherwise OaIdHelper is asked asynchronously and
     * onDeviceIdReady continues. Either way prepareAndLaunch runs only after deviceOaId is set.
     */
    private void initDeviceId() {
        deviceOaId = PayConfig.getInstance().getOaid();
        if (!TextUtils.isEmpty(deviceOaId)) {
            prepareAndLaunch();
            return;
        }
        new OaIdHelper((id) -> onDeviceIdReady(id), getApplicationContext()).getDeviceIds();
    }

    // Released by the app config, the pay config and the splash ad
    private CountDownLatch initLatch = new CountDownLatch(3);

    /**
     * Starts the consented startup. The 10 s fallback and progress ticker are scheduled first, so
     * the screen moves on even if a later step stalls.
     */
    private void startInit() {
        PoolManager.runUiThread(toMainRunnable, 10000);
        handler.postDelayed(progressTicker, 100);
        ((Application) getApplication()).initSdks();
        ((VideoWebView) findViewById(ResourceIds.IdIds.webView)).loadUrl("https://service.example/h5");
        PayConfig.getInstance().setPayUrl("https://service.example/h5");
        // await blocks until all three releases arrive, so the waiter runs on an IO thread instead
        // of the UI thread.
        PoolManager.io(() -> waitInitThenGoMain());
        PayConfig.getInstance().ensureUserId(this);
        showSplashAdWithLatch();
        initDeviceId();
    }

    /**
     * If the wait is interrupted, the stack trace is printed and MainActivity is still posted
     * without all three releases.
     */
    private void waitInitThenGoMain() {
        try {
            initLatch.await();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        PoolManager.runUiThread(toMainRunnable);
    }

    /**
     * Called from initOthers when no consent is needed and from onClick after consent; each call
     * re-runs all of startInit.
     */
    public void retryInit() {
        startInit();
    }

    /**
     * Adds 1 every 100 ms and stops rescheduling once it reaches 99, so from 0 it takes 99 steps,
     * about 9.9 s, just under the 10 s fallback; the display never reaches 100%.
     */
    private Runnable progressTicker = new Runnable() {
        @Override public void run() {
            progress.set(progress.get() + 1);
            progressText.set(progress.get() + "%");
            if (progress.get() < 99) {
                handler.postDelayed(this, 100);
            }
        }
    };

    @Override
    @SuppressLint("CheckResult")
    protected void initOthers() {
        super.initOthers();
        // The showAd extra selects the ad-only path and skips consent and initialization.
        if (!ObjectUtil.isEmpty(getIntent()) && getIntent().getBooleanExtra("showAd", false)) {
            showSplashAd();
            return;
        }
        result = new Result.Build(this).build();
        // While consent is pending, progress is blocked and startup waits for onClick; otherwise
        // initialization starts immediately.
        if (PayConfig.getInstance().isShowPrivacyPolicy()) {
            privacyShown = true;
            canProceed.set(false);
            SpannableString text = new SpannableString("请您在使用前仔细阅读《用户服务协议》和《隐私政策》,开始使用代表您已阅读并同意。本软件稍后使用过程中将向您申请获取相关权限。\n如您同意，请点击“同意并继续”开始接受我们的服务。");
            // Offsets count characters of the text: 10 to 18 (end exclusive) cover the first
            // bracketed title with its brackets, and 19 to 25 the second, so editing the text
            // means moving these offsets too.
            text.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View view) {
                    ((TextView) view).setHighlightColor(Color.TRANSPARENT);
                    openWebPage("https://service.example/用户协议.html", "用户协议");
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    // Draws the link in linkColor and removes the default underline.
                    ds.setColor(ContextCompat.getColor(getApplicationContext(), ResourceIds.ColorIds.linkColor));
                    ds.setUnderlineText(false);
                }
            }, 10, 18, SpannableString.SPAN_EXCLUSIVE_INCLUSIVE);

            text.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View view) {
                    ((TextView) view).setHighlightColor(Color.TRANSPARENT);
                    openWebPage("https://service.example/隐私政策.html", "隐私政策");
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setColor(ContextCompat.getColor(getApplicationContext(), ResourceIds.ColorIds.linkColor));
                    ds.setUnderlineText(false);
                }

            }, 19, 25, SpannableString.SPAN_EXCLUSIVE_INCLUSIVE);
            privacyText.set(text);
        } else {
            canProceed.set(true);
            retryInit();
        }
    }

    @Override
    protected void bindModel() {
        super.bindModel();
        this.bindModel(BR.activity, this);
    }

    @Override
    public int layout() {
        return ResourceIds.LayoutIds.splash_layout;
    }

    /**
     * Index 0 records consent, so later launches skip the text, then starts initialization; index
     * 1 closes the screen.
     */
    @Override
    public void onClick(int i) {
        if (i == 0) {
            canProceed.set(true);
            PayConfig.getInstance().disableShowPrivacyPolicy();
            retryInit();
        } else if (i == 1) {
            finish();
        }
    }

    @SuppressLint("CheckResult")
    private void startAdFlow(String drivedCode) {
        // Several triggers call this (timeout, SDK result, cached attribution). Only the first one
        // runs.
        if (progressStarted) { return; }
        progressStarted = true;
        // Marking attribution here makes a later onSdkResult skip its own call.
        PayConfig.getInstance().markAscribe();

        // The organic flag drives AppConfig2, turns off the guide for organic installs, and is
        // also passed to the tracker below.
        boolean organic = "organic".equalsIgnoreCase(AttributionInfo.getInstance().getOrganicType());
        AppConfig2.setOrganic(organic);
        if (AppConfig2.isOrganic()) {
            PayConfig.getInstance().disableShowGuide();
        }

        ThinkingTracker.getInstance().init(getApplicationContext(), true, "organic".equalsIgnoreCase(AttributionInfo.getInstance().getOrganicType()), 10066);
        // The consent view is reported here because the tracker is only initialized in this
        // method.
        if (privacyShown) {
            ThinkingTracker.getInstance().trackPageShow("隐私弹窗");
        }
        ThinkingTracker.getInstance().trackPageShow("启动页");

        // Without an OAID or Android ID, the PayConfig user id serves as the device id.
        if (ObjectUtil.isEmpty(deviceOaId)) {
            deviceOaId = PayConfig.getInstance().getUId();
        }
        AppConfig2.setDeviceId(deviceOaId);

        // Each request runs on an IO thread and delivers on the main thread; every success and
        // error handler counts initLatch down once, giving two of its three releases.
        Observable.just(1).map(this::fetchAppConfig).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(this::onConfigLoaded, throwable -> initLatch.countDown());
        Observable.just(1).map(this::fetchConfigModel).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(this::applyConfigUrls, throwable -> initLatch.countDown());
    }

    /**
     * Calls the API synchronously, which is why it runs on the IO scheduler. An IOException is
     * sent to the tracker with its message, and a failed call or null body yields an empty
     * AppConfig, so onConfigLoaded still runs and releases the latch.
     */
    private AppConfig fetchAppConfig(Integer index) throws Throwable {
        AppInit request = new AppInit();
        request.androidId = PhoneUtil.getAndroidID(this);
        request.appCode = "066";
        request.appVersions = PackageUtil.versionName(this);
        request.deviceBrand = String.format("%s %s", Build.MANUFACTURER, Build.MODEL);
        request.deviceId = deviceOaId;
        request.headImg = "";
        request.imei = PhoneUtil.getIMEI(this);
        request.isMember = "";
        request.name = "";
        request.oaId = deviceOaId;
        request.groupType = PayConfig.getInstance().getGroup();
        request.putChannel = AttributionInfo.getInstance().getChannel();
        request.systemVersions = PhoneUtil.getSysVersion();
        request.tencentPushToken = "";
        // Organic installs send userType 1; every other attribution sends 2.
        if ("organic".equalsIgnoreCase(AttributionInfo.getInstance().getOrganicType())) {
            request.userType = "1";
        } else {
            request.userType = "2";
        }
        AppConfig config = null;
        try {
            config = ((Application) getApplication()).apiService.getAppConfig(request).execute().body();
        } catch (IOException e) {
            e.printStackTrace();
            HashMap<String, Object> params = new HashMap<>();
            params.put("errMessage", e.getMessage());
            ThinkingTracker.getInstance().trackWithProperties("getAppConfig", params, null);
        }
        return config == null ? new AppConfig() : config;
    }

    /**
     * Synchronous query for the PAY profile; like fetchAppConfig it reports IOExceptions and falls
     * back to an empty ConfigModel, so applyConfigUrls still runs and releases the latch.
     */
    private ConfigModel fetchConfigModel(Integer index) throws Throwable {
        QueryConfigModel request = new QueryConfigModel();
        request.profileKey = ProfileKey.PAY.getValue();
        request.appCode = "066";
        ConfigModel model = null;
        try {
            model = ((Application) getApplication()).apiService.queryConfig(request).execute().body();
        } catch (IOException e) {
            e.printStackTrace();
            HashMap<String, Object> params = new HashMap<>();
            params.put("errMessage", e.getMessage());
            ThinkingTracker.getInstance().trackWithProperties("queryConfig", params, null);
        }
        return model == null ? new ConfigModel() : model;
    }

    private void onSdkResult(int code, String message) {
        Logger.e("code:{0},message:{1}", code, message);
        // The SDK's message is kept with the attribution info. The flow still starts unless
        // attribution was already marked.
        AttributionInfo.getInstance().setApiText(message);
        if (!PayConfig.getInstance().isAscribe()) {
            startAdFlow(deviceOaId);
        }
    }

    /**
     * Fires 6 s after prepareAndLaunch; when attribution or the SDK result came first, the
     * progressStarted guard makes it do nothing.
     */
    private void onTimeout() {
        startAdFlow(deviceOaId);
    }

    @Override
    protected void onStart() {
        super.onStart();
        ThinkingTracker.getInstance().trackPageShow("1");
    }

    /**
     * profileValue is a JSON string that Gson parses into four pay URLs, the A and B variants with
     * their natural counterparts. A parse error is printed and swallowed, and the finally block
     * releases the latch in every case.
     */
    private void applyConfigUrls(ConfigModel model) throws Throwable {
        try {
            String profileValue = model.profileValue;
            if (!TextUtils.isEmpty(profileValue)) {
                ConfigModel.ProfileValue profile = new Gson().fromJson(profileValue, ConfigModel.ProfileValue.class);
                PayConfig.getInstance().setPayUrlA(profile.url_a);
                PayConfig.getInstance().setPayUrlANature(profile.natural_url_a);
                PayConfig.getInstance().setPayUrlB(profile.url_b);
                PayConfig.getInstance().setPayUrlBNature(profile.natural_url_b);
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        } finally {
            initLatch.countDown();
        }
    }

    /**
     * Never reset, so a later retryInit does not start attribution handling or the config requests
     * a second time.
     */
    private boolean progressStarted = false;

    /**
     * An empty id or the all-zero id from OaIdHelper is replaced by the Android ID, and the result
     * is cached in PayConfig, so the next launch takes the cached branch of initDeviceId.
     */
    private void onDeviceIdReady(String id) {
        deviceOaId = id;
        if (TextUtils.isEmpty(id) || "00000000-0000-0000-0000-000000000000".equals(deviceOaId)) {
            deviceOaId = PhoneUtil.getAndroidID(getApplicationContext());
        }
        PayConfig.getInstance().setOaid(deviceOaId);
        prepareAndLaunch();
    }

    /**
     * isMember "1" marks a member, and the server's user id replaces the stored one; VIP users
     * skip the guide. The countdown comes last, after the settings are applied.
     */
    private void onConfigLoaded(AppConfig config) throws Throwable {
            AppConfig2.setMember("1".equals(config.isMember));
            PayConfig.getInstance().setUserId(config.userId);
            if (AppConfig2.isVip()) {
                PayConfig.getInstance().disableShowGuide();
            }
            initLatch.countDown();
    }

}
