// Stand-in for the com.lhl life library: counts started activities to tell when the app leaves the foreground
// (onAppPause) and when it returns (onAppResume).
package com.lhl.life;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class AppLife implements Application.ActivityLifecycleCallbacks {
    private static final AppLife LIFE = new AppLife();
    private final List<AppLifeListener> listeners = new CopyOnWriteArrayList<>();
    private int started;
    private Application application;

    public static AppLife getLife() {
        return LIFE;
    }

    public void attach(Application app) {
        if (application != null) {
            application.unregisterActivityLifecycleCallbacks(this);
        }
        application = app;
        started = 0;
        app.registerActivityLifecycleCallbacks(this);
    }

    public void registerAppLifeListener(AppLifeListener listener) {
        listeners.add(listener);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (started++ == 0) {
            for (AppLifeListener listener : listeners) listener.onAppResume();
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (started > 0 && --started == 0) {
            for (AppLifeListener listener : listeners) listener.onAppPause();
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
