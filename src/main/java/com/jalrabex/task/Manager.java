package com.jalrabex.task;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.jalrabex.task.proxy.AdProxy;
import com.jalrabex.task.ui.activities.TaskActivity;
import com.jalrabex.task.ui.fragments.TaskMainFragment;
import com.lhl.thread.PoolManager;

import java.util.Map;

import ad.loader.AdRequester;
import app.ads.AppConfig2;
import app.ads.PayConfig;

/**
 * The task module's core: what the host app hands over at start-up (init, the route of the task server, the
 * statistics sink) and what the module's screens ask of it (ids, ads, threads, entry points).
 */
public class Manager {

    /**
     * Receives the module's analytics events.
     */
    public interface Statistics {
        void onEvent(String event, Map<String, String> params);
    }

    private static final Manager INSTANCE = new Manager();
    private static String route;

    private Context context;
    private AdRequester loadAd;
    private TaskListener listener;
    private String appCode;
    private Statistics statistics;

    public static Manager getInstance() {
        return INSTANCE;
    }

    /**
     * The base URL of the task server; set before the task ApiService is first used.
     */
    public static void setRoute(String baseUrl) {
        route = baseUrl;
    }

    public String getRoute() {
        return route;
    }

    public void registerStatistics(Statistics statistics) {
        this.statistics = statistics;
    }

    /**
     * The ad loader is wrapped in an AdProxy, which tracks the ads shown. The module reads neither adId nor
     * channel.
     */
    public void init(Context context, AdRequester loader, String adId, TaskListener listener, String channel,
                     String appCode) {
        this.context = context.getApplicationContext();
        this.loadAd = loader == null ? null : new AdProxy(loader);
        this.listener = listener;
        this.appCode = appCode;
    }

    public Context getContext() {
        return context;
    }

    public String getAppCode() {
        return appCode;
    }

    /**
     * The device id the app registered with its server, else the id generated on this device.
     */
    public String getDeviceId() {
        String id = AppConfig2.getDeviceId();
        return TextUtils.isEmpty(id) ? PayConfig.getInstance().getUId() : id;
    }

    /**
     * The app server's user id once registered, else the device id (the servers look users up by either).
     */
    public String getUuid() {
        int userId = PayConfig.getInstance().getUserId();
        return userId > 0 ? String.valueOf(userId) : getDeviceId();
    }

    public AdRequester getLoadAd() {
        return loadAd;
    }

    /**
     * The screen that shows the task centre on its own; null until init has run.
     */
    public Intent getMainActivity() {
        return context == null ? null : new Intent(context, TaskActivity.class);
    }

    /**
     * A new task centre, for a host screen to show among its own pages; null until init has run.
     */
    public Fragment getMain() {
        return context == null ? null : new TaskMainFragment();
    }

    public Dialog loadingDialog(Activity activity) {
        return listener.loadDialog(activity);
    }

    public void loginIn(int loginCode, LoginCallback callback) {
        if (listener != null) {
            listener.loginIn(loginCode, callback);
        }
    }

    public void post(String event, Map<String, String> params) {
        if (statistics != null) {
            statistics.onEvent(event, params);
        }
    }

    public void runIo(Runnable runnable) {
        PoolManager.io(runnable);
    }

    /**
     * Runs at once on the main thread, else posts to it.
     */
    public void runMain(Runnable runnable) {
        PoolManager.runUiThread(runnable);
    }
}
