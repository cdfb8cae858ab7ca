/*
 * Gates and starts the task module for the host app. init must run first: it turns the module off
 * for organic attribution, moves itself onto the main thread, stores the application and tracks
 * the current activity through lifecycle callbacks. It then configures Manager with the server
 * route, statistics forwarding, WeChat, an ad loader and a login listener. Two remote checks run
 * on Manager's IO runner and can only clear the shared enabled flag. getMainIntent and
 * getMainFragment consult that flag before handing out the module's screens, and logins that
 * Manager requests are driven from the tracked activity.
 */
package com.zaldelix.camera.task;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.zaldelix.camera.task.api.ApiService;
import com.zaldelix.taskad.pangle.PangleAdLoader;
import com.zaldelix.trackingio.AttributionInfo;
import com.jalrabex.task.LoginCallback;
import com.jalrabex.task.Manager;
import com.jalrabex.task.TaskListener;
import com.jalrabex.task.api.models.Login;
import com.lhl.listener.LoginListener;
import com.lhl.login.ILogin;
import com.lhl.model.User;
import com.lhl.utils.ObjectUtil;
import com.lhl.utils.PackageUtil;
import com.lhl.utils.WeiXinUtil;

import app.ads.AppConfig2;
import app.ads.PayConfig;
import app.analytics.tracking.ThinkingTracker;
import app.profile.AppInfo;
import app.profile.ProfileConfig;
import app.profile.ProfileEntry;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Static entry point for the task module; all state is process-wide and is set up once by init.
 */
public class TaskBootstrap {

    /**
     * Set by init on the main thread; checkVersionSwitch reads it to build its config key.
     */
    private static Application application;
    /**
     * Most recently created or resumed activity; cleared only when that same activity is
     * destroyed, and null until the first activity is created after init.
     */
    private static Activity currentActivity = null;
    /**
     * Starts true; init and the remote checks can only clear it, and only setEnabled turns it back
     * on.
     */
    private static boolean enabled = true;

    /**
     * Returns null whenever the module is disabled, so callers must handle a null intent.
     */
    public static Intent getMainIntent() {
        if(!enabled) return null;
        return Manager.getInstance().getMainActivity();
    }

    public static void setEnabled(boolean enabled) {
        TaskBootstrap.enabled = enabled;
    }

    public static Fragment getMainFragment() {
        if(!enabled) return null;
        return Manager.getInstance().getMain();
    }

    public static boolean isEnabled() {
        return enabled;
    }

    /**
     * Target of the runMain hand-off in init; it re-enters init, so the organic check runs again
     * on the main thread.
     */
    private static void initOnMainThread(Context context) {
        init(context);
    }

    /**
     * Runs both checks in sequence on one IO task; each can only clear the flag, so either one
     * failing its condition disables the module.
     */
    private static void initRemoteChecks() {
        checkRemoteSwitch();
        checkVersionSwitch();

    }
    /**
     * Blocking network call, so run it off the main thread as init does. Only a body of exactly
     * "0" keeps the module enabled; a null body disables it, and an IOException leaves the flag
     * unchanged.
     */
    public static void checkRemoteSwitch() {
        try {
            AppInfo appInfo = new AppInfo();
            String result = ApiService.API.querySign(appInfo).execute().body();
            setEnabled(isEnabled() && "0".equals(result));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Blocking like checkRemoteSwitch. A null profile, empty value, IOException or malformed JSON
     * leaves the flag as it is; a parsed object without the version key yields an empty string and
     * disables the module.
     */
    public static void checkVersionSwitch() {
        try {
            ProfileConfig profileConfig = new ProfileConfig();
            ProfileEntry profile = ApiService.API.queryConfig(profileConfig).execute().body();
            if(null != profile && !TextUtils.isEmpty(profile.profileValue)) {
                JSONObject jsonObject = new JSONObject(profile.profileValue);
                // The key is "V" plus the version name, e.g. "V1.2.0"; before init has stored the
                // application the key is empty.
                String cv = jsonObject.optString(application == null ? "" : "V" + PackageUtil.versionName(application));
                setEnabled(isEnabled() && "1".equals(cv));
            }
        } catch (IOException | JSONException e) {
            e.printStackTrace();
        }
    }


    public static void runIo(Runnable runnable) {
        Manager.getInstance().runIo(runnable);
    }

    /**
     * Copies the raw map into a typed one for ThinkingTracker; every key is cast to String, so a
     * non-String key throws ClassCastException, and empty params are sent as an empty property
     * map.
     */
    private static void reportStatistics(String event, Map params) {
        Map<String, Object> json = new HashMap<>();
        if(!ObjectUtil.isEmpty(params)) {
            for(Object key: params.keySet()) {
                json.put((String) key, params.get(key));
            }
        }
        ThinkingTracker.getInstance().trackWithProperties(event, json, null);
    }


    /**
     * Organic installs disable the module and skip all setup, including the lifecycle callbacks,
     * so currentActivity stays null.
     */
    public static void init(Context context) {
        if("organic".equalsIgnoreCase(AttributionInfo.getInstance().getOrganicType())) {
            enabled = false;
            return;
        }
        //在主线程里面初始化
        if(Thread.currentThread() != Looper.getMainLooper().getThread()) {
            // Re-enters through initOnMainThread and returns, so nothing below runs off the main
            // thread.
            Manager.getInstance().runMain(() -> initOnMainThread(context));
            return;
        }
        application = (Application) context.getApplicationContext();
        // Tracks the activity that loginIn uses; onActivityResumed re-points it when the user
        // returns to an earlier activity.
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle bundle) {
                currentActivity = activity;
            }

            @Override
            public void onActivityStarted(@NonNull Activity activity) {

            }

            @Override
            public void onActivityResumed(@NonNull Activity activity) {
                currentActivity = activity;
            }

            @Override
            public void onActivityPaused(@NonNull Activity activity) {

            }

            @Override
            public void onActivityStopped(@NonNull Activity activity) {

            }

            @Override
            public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle bundle) {

            }

            @Override
            public void onActivityDestroyed(@NonNull Activity activity) {
                // The identity check keeps a newer activity from being cleared when an older one
                // is destroyed.
                if(activity == currentActivity) {
                    currentActivity = null;
                }
            }
        });
        Manager.setRoute(TaskConfig.SERVER_URL);
        Manager.getInstance().registerStatistics((e, p) -> reportStatistics(e, p));
        WeiXinUtil.init(context, TaskConfig.WEIXIN_APP_ID);
        // The remote checks run off the main thread while Manager.init proceeds, so the module can
        // start enabled and be disabled shortly after.
        runIo(() -> initRemoteChecks());
        Manager.getInstance().init(context, new PangleAdLoader() {

            @Override
            public String getFeedCodeId(int adSource) {
                // The adSource argument is ignored; the feed ID depends only on whether PayConfig
                // reports the first day.
                if(PayConfig.getInstance().isFirstDay()) {
                    return TaskConfig.AD_ID_MAIN;
                }
                return TaskConfig.AD_ID_FALLBACK;
            }

            @Override
            public String getRewardCodeId(int adSource) {
                // First day uses AD_ID_ALTERNATE for rewards, otherwise AD_ID_SPLASH.
                if(PayConfig.getInstance().isFirstDay()) {
                    return TaskConfig.AD_ID_ALTERNATE;
                }
                return TaskConfig.AD_ID_SPLASH;
            }

            @Override
            public String getFullScreenCodeId(int adSource) {
                return super.getFullScreenCodeId(adSource);
            }
        }, AppConfig2.getAdIdMain(), new TaskListener() {

            @Override
            public Dialog loadDialog(Activity activity) {
                return TaskListener.super.loadDialog(activity);
            }

            @Override
            public void loginIn(int loginCode, LoginCallback callback) {
                // Without a tracked activity the callback is never invoked, so the caller receives
                // neither success nor error.
                if(null == currentActivity) {
                    return;
                }
                new ILogin.Builder()
                        .setActivity(currentActivity)
                        .setType(16)
                        .setListener(new LoginListener() {
                            @Override
                            public void onLoginFailure() {
                                // Passes a fixed error message to the callback.
                                callback.onLoginError("登录失败");
                            }

                            @Override
                            public void onLoginSucceed(User user) {
                                // Only the user's code is carried over into the Login handed to
                                // Manager.
                                Login login = new Login();
                                login.code = user.code;
                                callback.onLoginSuccess(login);
                            }
                        }).build().login();
            }
        }, AppConfig2.getChannelCode(), TaskConfig.CHANNEL_CODE);

    }

}
