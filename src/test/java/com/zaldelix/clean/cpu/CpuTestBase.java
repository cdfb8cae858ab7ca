/*
 * Shared fixture for the CPU and fast-clean tests. launch sets the install source, membership, ad
 * and storage state and allows usage-stats access. running and usedAgo register fake apps with the
 * shadow package, activity and usage-stats managers. The remaining helpers open screens and click
 * views by their shown text. A test must call launch first, because it assigns app, which every
 * other helper reads. Delayed main-looper work runs as idle or waitFor advance the looper.
 */
package com.zaldelix.clean.cpu;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AppOpsManager;
import android.app.Dialog;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.Process;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zaldelix.ad.IAdLoad;
import com.zaldelix.camera.task.TaskBootstrap;
import com.zaldelix.clean.Application;
import com.zaldelix.clean.R;
import com.zaldelix.clean.databinding.FragmentCleanBinding;
import com.zaldelix.clean.ui.activities.NewMainActivity;
import com.zaldelix.clean.ui.fragments.HomeFragment;
import com.zaldelix.trackingio.TrackingApi;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowUsageStatsManager;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.ads.AppConfig2;
import app.ads.PayConfig;
import testsupport.Server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The launch's state for an install source and membership, the device's apps, and helpers to drive the screens. */
abstract class CpuTestBase {
    /**
     * Assigned by launch and null before it.
     */
    Application app;
    /**
     * Grows with each running call, so every setProcesses call hands the shadow all running apps
     * registered so far in this test.
     */
    private final List<ActivityManager.RunningAppProcessInfo> processes = new ArrayList<>();

    /**
     * paid picks the install source, both as a system property and in AppConfig2; member sets
     * membership. The tracking API is initialized and the looper idled before the SDKs start. Ad
     * loads are then set to succeed and the pay guide is turned off.
     */
    void launch(boolean paid, boolean member) {
        Server.get();
        app = (Application) RuntimeEnvironment.getApplication();
        System.setProperty("app.install.source", paid ? "non_organic" : "organic");
        TrackingApi.getInstance().initialize(app, (code, message) -> { });
        idle();
        AppConfig2.setOrganic(!paid);
        TaskBootstrap.setEnabled(false);
        app.initSdks();
        IAdLoad.failLoads = false;
        PayConfig.getInstance().disableShowGuide();
        // 250,000 of 1,000,000 blocks are free and available, so (1,000,000 − 250,000) / 1,000,000
        // gives a disk that is 75% used.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1_000_000, 250_000, 250_000);
        AppConfig2.setMember(member);
        // Marks the usage-stats op as allowed for this app's uid, so a check of that op sees
        // MODE_ALLOWED.
        shadowOf((AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE)).setMode(
                AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
    }

    /** An installed app with a running process. */
    void running(String pkg) {
        install(pkg);
        // The pid is 1000 plus the number of earlier processes: the first app gets 1000, the
        // second 1001.
        processes.add(new ActivityManager.RunningAppProcessInfo(pkg, 1000 + processes.size(), new String[]{pkg}));
        shadowOf(activityManager()).setProcesses(processes);
    }

    /** An installed app last used this long ago, as the usage stats tell. */
    void usedAgo(String pkg, long millis) {
        install(pkg);
        long now = System.currentTimeMillis();
        // One daily bucket spanning the last 24 hours, with a last use the given millis before now
        // and one minute in the foreground.
        shadowOf((UsageStatsManager) app.getSystemService(Context.USAGE_STATS_SERVICE)).addUsageStats(
                UsageStatsManager.INTERVAL_DAILY, ShadowUsageStatsManager.UsageStatsBuilder.newBuilder()
                        .setPackageName(pkg).setFirstTimeStamp(now - 86_400_000L).setLastTimeStamp(now)
                        .setLastTimeUsed(now - millis).setTotalTimeInForeground(60_000).build());
    }

    private void install(String pkg) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        // The label is the text after the last dot, so com.example.music becomes music. A name
        // without a dot keeps its whole text, since lastIndexOf gives −1 and substring starts at
        // 0.
        info.applicationInfo.nonLocalizedLabel = pkg.substring(pkg.lastIndexOf('.') + 1);
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    ActivityManager activityManager() {
        return (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
    }

    /** The home page of the tabbed main, opened from its deep link. */
    FragmentCleanBinding openHome() {
        // Resolves the deep link to the main activity, taps the first tab bar child, and takes the
        // binding of the pager adapter's first page.
        NewMainActivity main = this.<NewMainActivity>open(
                new Intent(Intent.ACTION_VIEW, Uri.parse("activity://com.jalrovan.tool/real/main"))).get();
        idle();
        ((LinearLayout) main.findViewById(R.id.tabBar)).getChildAt(0).performClick();
        idle();
        HomeFragment home = (HomeFragment) main.viewPagerAdapter.getItem(0);
        return (FragmentCleanBinding) home.getDataBinding().getBinding();
    }

    @SuppressWarnings("unchecked")
    <T extends Activity> ActivityController<T> open(Intent intent) {
        try {
            // The target class comes from the package manager, so deep links and explicit intents
            // both work. An intent that resolves to nothing throws a NullPointerException here,
            // not the AssertionError. setup takes the activity through create, start, resume and
            // visible.
            String name = app.getPackageManager().resolveActivity(intent, 0).activityInfo.name;
            return Robolectric.buildActivity((Class<T>) Class.forName(name), intent).setup();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Opens the screen started last, which must be of this type. */
    <T extends Activity> T openNext(Class<T> type) {
        // getNextStartedActivity removes the intent it returns, so each started screen is checked
        // once and later calls see the next one or null.
        Intent next = shadowOf(app).getNextStartedActivity();
        assertNotNull("nothing started, expected " + type.getSimpleName(), next);
        assertEquals(type.getName(), next.getComponent().getClassName());
        return this.<T>open(next).get();
    }

    /**
     * Also consumes the intent, so a following openNext sees the one after it.
     */
    Intent nextStarted() {
        return shadowOf(app).getNextStartedActivity();
    }

    static void idle() {
        // Advances the main looper by 50 ms, running whatever falls due within it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    static void waitFor(String what, BooleanSupplier condition) {
        // Up to 300 rounds of a 50 ms looper advance and a 20 ms real sleep, about 15 s of looper
        // time and 6 s of wall time. The real sleep gives other threads time to post their
        // results. If the condition is still false, it fails with what as the message.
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
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A dialog that has been dismissed counts as none.
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    /** Clicks the view that shows this text (or its nearest clickable parent). */
    static void click(View root, String text) {
        View view = find(root, text);
        assertNotNull("no \"" + text + "\"", view);
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) view = (View) view.getParent();
        view.performClick();
        idle();
    }

    static void click(Activity activity, String text) {
        click(activity.getWindow().getDecorView(), text);
    }

    static void clickInDialog(String text) {
        assertNotNull("no dialog open", dialog());
        click(dialog().getWindow().getDecorView(), text);
    }

    static View find(View view, String text) {
        // Depth-first in child order; the first TextView whose whole text equals text wins.
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
