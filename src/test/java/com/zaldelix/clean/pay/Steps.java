package com.zaldelix.clean.pay;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zaldelix.clean.Application;
import com.zaldelix.clean.model.AppConfig;
import com.zaldelix.clean.model.AppInit;
import com.zaldelix.server.LocalServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.UUID;
import java.util.function.BooleanSupplier;

import app.ads.AppConfig2;
import app.ads.PayConfig;

/** How the tests move through the app: deep links, clicks on shown texts, waiting for the looper. */
final class Steps {
    static final String HOST = "activity://com.jalrovan.tool/";

    static Intent link(String path) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse(HOST + path));
    }

    /** The launcher entry of the given screen, as the package manager lists the package's launchers. */
    static Intent launcher(Class<? extends Activity> type) {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app().getPackageName());
        for (ResolveInfo info : app().getPackageManager().queryIntentActivities(main, 0)) {
            if (info.activityInfo.name.equals(type.getName())) {
                return new Intent(main).setClassName(info.activityInfo.packageName, info.activityInfo.name);
            }
        }
        throw new AssertionError("no launcher entry for " + type.getName());
    }

    static <T extends Activity> T open(Intent intent) {
        T activity = Steps.<T>start(intent).get();
        idle(100);
        return activity;
    }

    /** Starts the activity the manifest resolves the intent to, as the system would. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> ActivityController<T> start(Intent intent) {
        Intent explicit = new Intent(intent);
        if (explicit.getComponent() == null) {
            ResolveInfo info = app().getPackageManager().resolveActivity(intent, 0);
            assertNotNull("nothing handles " + intent.getData(), info);
            explicit.setClassName(info.activityInfo.packageName, info.activityInfo.name);
        }
        try {
            Class<T> type = (Class<T>) Class.forName(explicit.getComponent().getClassName());
            return Robolectric.buildActivity(type, explicit).setup();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    static Application app() {
        return (Application) RuntimeEnvironment.getApplication();
    }

    static Intent nextStarted() {
        return shadowOf(app()).getNextStartedActivity();
    }

    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Runs the main looper (and gives background threads time) until the condition holds. */
    static void await(String what, BooleanSupplier done) {
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) fail("timed out waiting for " + what);
            idle(50);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The SDKs and a server user for this device, as the launch pipeline leaves them. */
    static String registerUser(LocalServer server) throws Exception {
        Application app = app();
        app.initSdks();
        AppInit init = new AppInit();
        init.appCode = "066";
        init.deviceId = "device-" + UUID.randomUUID();
        AppConfig config = app.apiService.createUser(init).execute().body();
        PayConfig.getInstance().setUserId(config.userId);
        AppConfig2.setDeviceId(init.deviceId);
        AppConfig2.setShowAd(true);
        return init.deviceId;
    }

    /** The first shown view whose text starts with the given text, searched from the root. */
    static View text(View root, String text) {
        if (root.isShown() && root instanceof TextView && ((TextView) root).getText().toString().startsWith(text)) {
            return root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = text(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    static void click(Activity activity, String label) {
        tap(activity.getWindow().getDecorView(), label);
    }

    /** Clicks the shown text, or the view around it that takes its clicks. */
    static void tap(View root, String label) {
        View view = text(root, label);
        assertNotNull("no \"" + label + "\" shown", view);
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        idle(50);
    }
}
