/*
 * Sets up the app process and its app-level behaviour. onCreate initializes PayConfig, records the
 * foreground activity through lifecycle callbacks, and registers a pause/resume listener. When the
 * app comes back after at least 15 seconds away, that listener starts the launch activity with a
 * showAd extra. Once isShowPrivacyPolicy is false, it also sets a device ID and restores
 * attribution. initSdks is not called from here; each call starts battery monitoring, and only the
 * first call sets up crash reporting, the API service, the ad loader, the X5 web core and
 * TaskBootstrap.
 */
package com.zaldelix.clean;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zaldelix.ad.IAdLoad;
import com.zaldelix.battery.BatteryMonitor;
import com.zaldelix.camera.task.TaskBootstrap;
import com.zaldelix.clean.api.ApiService;
import com.zaldelix.trackingio.AttributionInfo;
import com.lhl.databinding.DataBindingApplication;
import com.lhl.life.AppLife;
import com.lhl.life.AppLifeListener;
import com.lhl.log.AndroidLog;
import com.lhl.log.Logger;
import com.lhl.utils.IntentUtil;
import com.lhl.utils.ObjectUtil;
import com.lhl.utils.PackageUtil;
import com.lhl.utils.PhoneUtil;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.smtt.sdk.QbSdk;

import java.util.HashMap;

import app.ads.AppConfig2;
import app.ads.PayConfig;

public class Application extends DataBindingApplication {

    private static final String TAG = "Application";
    /**
     * This is the most recently created or resumed activity, and it is null before any activity
     * exists or after it is destroyed.
     */
    private Activity currentActivity;
    public ApiService apiService;
    static {
        // Runs once when the class loads, before onCreate, so every Logger call below has an
        // output.
        Logger.addLog(new AndroidLog());
    }

    public static boolean shouldShowAd() {

        // Organic attribution always turns ads off; otherwise the result is the negation of
        // AppConfig2.getUId().
        if ("organic".equals(AttributionInfo.getInstance().getOrganicType())) {
            return false;
        }
        return !AppConfig2.getUId();
    }

    public void attachContext(Context context) {
    }

    /**
     * A value of -1 means no pause has been seen yet, so onAppResume does nothing until the first
     * pause records an uptime.
     */
    private long lastPauseTime = -1;

    @Override
    public void onCreate() {
        super.onCreate();
        // PayConfig must be ready before the resume listener and the check below read it.
        PayConfig.getInstance().init(this);
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
                currentActivity = activity;
            }

            @Override
            public void onActivityDestroyed(@NonNull Activity activity) {
                // Matching by identity keeps a newer tracked activity from being cleared when an
                // older one is destroyed.
                if (activity == currentActivity) {
                    currentActivity = null;
                }
            }

            @Override
            public void onActivityPaused(@NonNull Activity activity) {

            }

            @Override
            public void onActivityResumed(@NonNull Activity activity) {
                currentActivity = activity;
            }

            @Override
            public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {

            }

            @Override
            public void onActivityStarted(@NonNull Activity activity) {

            }

            @Override
            public void onActivityStopped(@NonNull Activity activity) {

            }
        });


        AppLife.getLife().registerAppLifeListener(new AppLifeListener() {
            @Override
            public void onAppPause() {
                Logger.e(TAG, "{0}", "onAppPause");
                // uptimeMillis is monotonic, so changes to the wall clock cannot shorten or
                // stretch the away time.
                lastPauseTime = SystemClock.uptimeMillis();
            }

            @Override
            public void onAppResume() {
                Logger.e(TAG, "{0}", "onAppResume");
                if (lastPauseTime < 0) return;

                if (PayConfig.getInstance().isShowPrivacyPolicy()) return;
                if (ObjectUtil.isEmpty(currentActivity)) return;
                if (PayConfig.getInstance().isShowGuide()) return;

                // For example, a pause at 100000 and a resume at 112000 gives 12000, which is
                // under 15000, so nothing happens; a resume at 116000 would continue.
                if (SystemClock.uptimeMillis() - lastPauseTime < 15000) return;

                // This is the launch target for this package; with no intent, nothing is started.
                Intent intent = IntentUtil.run(getApplicationContext(), getPackageName());
                if (ObjectUtil.isEmpty(intent)) {
                    return;
                }
                ComponentName componentName = intent.getComponent();
                if (!ObjectUtil.isEmpty(componentName)) {
                    String className = componentName.getClassName();
                    Logger.e(TAG, "onAppResume:{0},{1}", className, currentActivity.getClass().getName());
                    // If the foreground activity is already that class, no second copy is stacked.
                    if (currentActivity.getClass().getName().equals(className)) {
                        return;
                    }
                    try {
                        // A fresh explicit intent for the same class is started from the current
                        // activity; if the class cannot be loaded, the original intent is used
                        // below.
                        Intent showAdIntent = new Intent(getApplicationContext(), Class.forName(componentName.getClassName()));
                        showAdIntent.putExtra("showAd",true);
                        currentActivity.startActivity(showAdIntent);
                        return;
                    } catch (ClassNotFoundException e) {
                        e.printStackTrace();
                    }
                }
                // This is reached when the intent has no component or its class failed to load.
                Logger.e(TAG, "onAppResume:{0}", "startActivity");
                intent.putExtra("showAd",true);
                currentActivity.startActivity(intent);
            }
        });

        // This step is skipped while isShowPrivacyPolicy is true; otherwise the OAID is preferred
        // and the Android ID is the fallback.
        if (!PayConfig.getInstance().isShowPrivacyPolicy()) {
            if (!ObjectUtil.isEmpty(PayConfig.getInstance().getOaid())) {
                AppConfig2.setDeviceId(PayConfig.getInstance().getOaid());
            } else {
                AppConfig2.setDeviceId(PhoneUtil.getAndroidID(this));
            }
            AttributionInfo.getInstance().restoreFromPreferences(this);
            // This stores the same organic test that shouldShowAd applies.
            AppConfig2.setOrganic("organic".equals(AttributionInfo.getInstance().getOrganicType()));
        }

    }

    public IAdLoad adLoad;

    public void initSdks() {

        // This sits before the guard, so battery monitoring is started on every call.
        BatteryMonitor.start(this);
        if (initialized) return;
        // The flag is set before any setup, so a later call never repeats these steps, even if one
        // of them throws.
        initialized = true;
        CrashReport.initCrashReport(getApplicationContext(), AppConstants.APP_ID, false);
        this.apiService = new ApiService.ServiceFactory().create(this);
        adLoad = new IAdLoad.Builder()
                .setContent(this).setAppId(AppConstants.AD_APP_ID)
                .setAppName(PackageUtil.apkName(this).toString())
                .build();

        // Both callbacks are empty, so nothing waits for the X5 core to finish loading.
        QbSdk.initX5Environment(this, new QbSdk.PreInitCallback() {
            @Override
            public void onViewInitFinished(boolean b) {
            }

            @Override
            public void onCoreInitFinished() {

            }
        });
        QbSdk.setDownloadWithoutWifi(true);
        HashMap<String, Object> map = new HashMap<>();
        map.put("use_speedy_classloader", true);
        map.put("use_dexloader_service", true);
        QbSdk.initTbsSettings(map);
        // TaskBootstrap runs last, after the API service and ad loader exist.
        TaskBootstrap.init(this);

    }

    private boolean initialized = false;
}
