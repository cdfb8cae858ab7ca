package com.jalrabex.task;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.jalrabex.task.ui.activities.TaskActivity;
import com.jalrabex.task.ui.fragments.TaskMainFragment;
import com.jalrovan.tool.R;
import com.lhl.databinding.widget.WebView;
import com.zaldelix.camera.task.TaskBootstrap;
import com.zaldelix.clean.Application;
import com.zaldelix.trackingio.TrackingApi;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import app.ads.AppConfig2;
import testsupport.Server;

/** Test support of the task module's tests. */
final class Tasks {
    private Tasks() {
    }

    /** A new device of this install source; its SDKs (with the task module) started as the launch starts them. */
    static void boot(String deviceId, boolean paid) {
        Server.get();
        System.setProperty("app.install.source", paid ? "non_organic" : "organic");
        Application app = (Application) RuntimeEnvironment.getApplication();
        TrackingApi.getInstance().initialize(app, (code, msg) -> { });
        shadowOf(getMainLooper()).idle();
        AppConfig2.setDeviceId(deviceId);
        TaskBootstrap.setEnabled(true);
        app.initSdks();
        shadowOf(getMainLooper()).idle();
    }

    static void boot(String deviceId) {
        boot(deviceId, true);
    }

    /** Idles the main looper until the condition holds (background work runs on real threads). */
    static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 8000;
        while (true) {
            shadowOf(getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The task centre as home entry 10 opens it. */
    static TaskMainFragment openTaskCentre() {
        Intent intent = TaskBootstrap.getMainIntent();
        TaskActivity activity = Robolectric.buildActivity(TaskActivity.class, intent).setup().get();
        shadowOf(getMainLooper()).idle();
        return (TaskMainFragment) activity.getSupportFragmentManager().findFragmentById(R.id.task_container);
    }

    /** The next activity the app asked to start, or null. */
    static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    static WebView webView(TaskMainFragment fragment) {
        return fragment.getView().findViewById(R.id.webView);
    }

    /** The bridge object the page calls. */
    static WebView.Bridge page(TaskMainFragment fragment) {
        return (WebView.Bridge) shadowOf(webView(fragment)).getJavascriptInterface(WebView.BRIDGE);
    }

    /** The task centre's once-per-process first visit (new-user screen or sign-in). */
    static void setFirstVisit(boolean first) throws Exception {
        Field field = TaskMainFragment.class.getDeclaredField("fist");
        field.setAccessible(true);
        field.set(null, first);
    }

    static Object field(Object owner, String name) throws Exception {
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }
}
