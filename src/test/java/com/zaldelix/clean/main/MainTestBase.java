/*
 * Shared base for the main-screen tests. launch() puts the application into the state a paid or
 * organic install's launch leaves behind. The other helpers open screens from intents or deep
 * links, advance the main looper, and search view trees by text, type or predicate. launch must
 * run first in each test, because open and the permission helpers use the app and server fields it
 * sets. nextStarted and started take intents off Robolectric's queue of started activities, so a
 * later look sees only newer ones.
 */
package com.zaldelix.clean.main;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zaldelix.ad.IAdLoad;
import com.zaldelix.camera.task.TaskBootstrap;
import com.zaldelix.clean.Application;
import com.zaldelix.clean.R;
import com.zaldelix.server.LocalServer;
import com.zaldelix.trackingio.TrackingApi;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowStatFs;

import java.time.Duration;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import app.ads.AppConfig2;
import app.ads.PayConfig;
import testsupport.Server;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** What the launch leaves behind before the main screens, and helpers to drive them. */
abstract class MainTestBase {
    static final String REAL_MAIN = "activity://com.jalrovan.tool/real/main";
    /**
     * Both storage permissions; answerStorageRequest grants them together and replies with one
     * result for each.
     */
    static final String[] STORAGE = {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

    Application app;
    LocalServer server;

    /** The launch's work for this install source. Storage: 4 GB, a quarter free (75% used). */
    void launch(boolean paid) throws Exception {
        // Server.get gives the local test server, whose baseUrl and member flags the subclasses
        // assert against.
        server = Server.get();
        app = (Application) RuntimeEnvironment.getApplication();
        // The install source is set before tracking is initialised and before the SDKs start, so
        // both run with it in place; the idle lets work posted by the tracker run.
        System.setProperty("app.install.source", paid ? "non_organic" : "organic");
        TrackingApi.getInstance().initialize(app, (code, message) -> { });
        idle();
        AppConfig2.setOrganic(!paid);
        // initSdks runs with the task module enabled for both sources; only afterwards does the
        // flag follow the install source, and screens opened later see that value.
        TaskBootstrap.setEnabled(true);
        app.initSdks();
        TaskBootstrap.setEnabled(paid);
        // Ad loads are not set to fail, and the pay guide is switched off before any screen opens.
        IAdLoad.failLoads = false;
        PayConfig.getInstance().disableShowGuide();
        // StatFs for external storage reports 1,000,000 blocks with 250,000 free and available; at
        // Robolectric's 4096-byte block size that is 4,096,000,000 bytes in all and 1,024,000,000
        // free, which is 976.6 MB in 1024-based units.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1_000_000, 250_000, 250_000);
    }

    @SuppressWarnings("unchecked")
    <T extends Activity> ActivityController<T> open(Intent intent) throws Exception {
        // An implicit intent, such as a deep link, is resolved through the package manager to an
        // activity class name, which is then loaded by reflection.
        String screen = app.getPackageManager().resolveActivity(intent, 0).activityInfo.name;
        // setup() takes the activity through create, start and resume and makes it visible; the
        // idle then runs what it posted along the way.
        ActivityController<T> controller = Robolectric.buildActivity((Class<T>) Class.forName(screen), intent).setup();
        idle();
        return controller;
    }

    <T extends Activity> ActivityController<T> open(String uri) throws Exception {
        return open(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)));
    }

    /**
     * Clicks the index-th child of the tab bar, which is a position among the bar's views and not
     * necessarily a pager page: TabbedMainTest shows tab 2 landing on page 1 when the middle tab
     * is hidden.
     */
    static void tab(Activity main, int index) {
        ((LinearLayout) main.findViewById(R.id.tabBar)).getChildAt(index).performClick();
        idle();
    }

    /** Allows the storage permission in the open ConfirmDialog, then answers the system's request. */
    void answerStorageRequest(Activity activity, boolean grant) {
        // The in-app dialog must be showing; the system request is read back only after its allow
        // text is clicked.
        clickInDialog("允许");
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // Granting in the shadow application first keeps later permission checks consistent with
        // the answer sent.
        if (grant) shadowOf(app).grantPermissions(STORAGE);
        // 0 and -1 are PackageManager.PERMISSION_GRANTED and PERMISSION_DENIED; the same answer
        // goes back for each of the two requested permissions.
        int answer = grant ? 0 : -1;
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{answer, answer});
        idle();
    }

    Intent nextStarted() {
        return shadowOf(app).getNextStartedActivity();
    }

    /** Whether this screen was among those started since the last look (which empties the list). */
    boolean started(Class<?> screen) {
        // Every queued intent is taken, not just those up to the first match, so the queue is
        // empty afterwards; an intent without an explicit component never matches.
        boolean found = false;
        for (Intent next = nextStarted(); next != null; next = nextStarted()) {
            found |= next.getComponent() != null && next.getComponent().getClassName().equals(screen.getName());
        }
        return found;
    }

    static void idle() {
        // Moves the main looper's clock forward 50 ms, running every task due within that window.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    static void waitFor(String what, BooleanSupplier condition) {
        // Up to 300 rounds, each advancing the looper 50 ms and sleeping 20 ms of real time for
        // background threads. That allows about 15 s of looper time and at least 6 s of wall time
        // before the final assertion fails with the given message.
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue(what, condition.getAsBoolean());
    }

    static Dialog dialog() {
        // Gives null when no dialog was shown or the latest one is dismissed, so callers can
        // assert that none is open.
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    static void clickInDialog(String text) {
        // Needs a showing dialog and a view with exactly this text; the click goes to that view
        // itself, not to a parent.
        find(dialog().getWindow().getDecorView(), text).performClick();
        idle();
    }

    static View find(View root, String text) {
        return find(root, v -> v instanceof TextView && ((TextView) v).getText().toString().equals(text));
    }

    static <V extends View> V find(View root, Class<V> type) {
        // Class.cast passes null through, so a missing view gives null rather than a
        // ClassCastException.
        return type.cast(find(root, type::isInstance));
    }

    /**
     * Depth-first, parent before children; returns the first view that matches, or null.
     */
    static View find(View view, Predicate<View> wanted) {
        if (wanted.test(view)) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), wanted);
            if (found != null) return found;
        }
        return null;
    }
}
