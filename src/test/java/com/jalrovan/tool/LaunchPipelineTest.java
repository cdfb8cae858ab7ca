/*
 * Follows the launch once consent is given. The Splash talks to the local server and starts the
 * next screen, and each test checks which screen it routes to and what it stored. The
 * app.install.source property selects organic or paid, and tearDown clears it so later tests start
 * organic again. Server.down and Server.garbled run a launch against an unreachable server or
 * broken replies, and the launch must still route. The last test returns from the background after
 * more than 15 seconds, which relaunches the Splash to show an ad.
 */
package com.jalrovan.tool;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.provider.Settings;

import com.zaldelix.mote.ui.activities.Main;
import com.zaldelix.mote.ui.activities.Splash;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.Collections;
import java.util.List;

import app.ads.AppConfig2;
import app.ads.PayConfig;
import testsupport.Server;
import testsupport.Wait;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The launch pipeline after consent and the routes to the app's two faces. */
@RunWith(RobolectricTestRunner.class)
public class LaunchPipelineTest {
    private Application app;
    /**
     * Set by the wait in launchAndRoute; tests read its data URI afterwards.
     */
    private Intent routed;

    @Before
    public void setUp() {
        Server.get();
        app = RuntimeEnvironment.getApplication();
        PayConfig.getInstance().disableShowPrivacyPolicy();
    }

    @After
    public void tearDown() {
        System.clearProperty("app.install.source");
    }

    /** Starts the launcher as Android does and waits until it opens the next screen; returns that screen's class. */
    private String launchAndRoute() {
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Splash splash = Robolectric.buildActivity(Splash.class, intent).setup().get();
        // Routing waits on network replies from real threads, so this polls for up to 30 seconds;
        // the assignment inside keeps the first intent found.
        Wait.until(() -> (routed = shadowOf(app).getNextStartedActivity()) != null, 30000);
        assertTrue(splash.isFinishing());
        assertTrue(splash.progress.get() > 0);
        // The route is an implicit URI, so the package manager resolves it to an activity class
        // for the assertions.
        ResolveInfo target = app.getPackageManager().resolveActivity(routed, 0);
        return target.activityInfo.name;
    }

    @Test
    public void organicInstallRegistersAndOpensTheToolFace() {
        assertEquals(Main.class.getName(), launchAndRoute());
        assertEquals("activity://com.jalrovan.tool/nature/main", routed.getDataString());
        // An organic launch registers with the server, which yields a positive user id and a pay
        // URL.
        assertTrue(PayConfig.getInstance().getUserId() > 0);
        assertTrue(PayConfig.getInstance().getCurrentPayUrl().contains("pay/index.html"));
        assertTrue(AppConfig2.isOrganic());
        assertFalse(PayConfig.getInstance().isShowGuide());
    }

    @Test
    public void paidInstallOpensTheCleanerFace() {
        System.setProperty("app.install.source", "non_organic");
        assertEquals("com.zaldelix.clean.ui.activities.NewMainActivity", launchAndRoute());
        assertEquals("activity://com.jalrovan.tool/real/main", routed.getDataString());
        // A paid device the server does not mark as a member is not VIP and gets the guide.
        assertFalse(AppConfig2.isVip());
        assertTrue(PayConfig.getInstance().isShowGuide());
    }

    @Test
    public void memberFromTheServerSkipsTheGuide() {
        System.setProperty("app.install.source", "non_organic");
        // The app must identify the device by this ANDROID_ID for the member flag set below to
        // apply.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "member-device-1");
        Server.get().setMember("member-device-1", true);
        assertEquals("com.zaldelix.clean.ui.activities.NewMainActivity", launchAndRoute());
        assertTrue(AppConfig2.isVip());
        assertFalse(PayConfig.getInstance().isShowGuide());
    }

    @Test
    public void serverDownStillRoutes() {
        Server.down(() -> {
            assertEquals(Main.class.getName(), launchAndRoute());
            // With the server down there is no registration, so the user id stays 0, yet the
            // launch still routes to Main.
            assertEquals(0, PayConfig.getInstance().getUserId());
        });
    }

    @Test
    public void garbledServerRepliesStillRoute() {
        List<Throwable> unhandled = Server.garbled(() -> assertEquals(Main.class.getName(), launchAndRoute()));
        // Garbled replies must not leave any throwable unhandled.
        assertEquals(Collections.emptyList(), unhandled);
    }

    @Test
    public void comingBackAfterFifteenSecondsShowsTheSplashAdAndCloses() {
        PayConfig.getInstance().disableShowGuide();
        ((com.zaldelix.clean.Application) app).initSdks();
        ActivityController<Main> main = Robolectric.buildActivity(Main.class).setup();
        // 16 seconds in the stopped state exceeds the 15-second threshold, so the resume below
        // starts the Splash.
        main.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(16));
        main.start().resume();
        Intent relaunch = shadowOf(app).getNextStartedActivity();
        assertEquals(Splash.class.getName(), relaunch.getComponent().getClassName());
        assertTrue(relaunch.getBooleanExtra("showAd", false));

        Activity splash = Robolectric.buildActivity(Splash.class, relaunch).setup().get();
        // One second in, the ad Splash is still open; four seconds in total and it has finished.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(splash.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(splash.isFinishing());
    }
}
