/*
 * Drives the fast-clean flow. The home page's primary entry opens a dialog whose confirm button
 * starts FastCleaning, which counts down or waits on a rewarded ad and then starts
 * FastCleanCompleted. The tests read FastCleanViewModel's progress, the package the shadow
 * ActivityManager last saw stopped, and when the next screen starts. They advance the looper by
 * fixed amounts to place each check just before or after a deadline.
 */
package com.zaldelix.clean.cpu;

import android.content.Intent;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import com.zaldelix.clean.R;
import com.zaldelix.clean.ui.activities.FastCleanCompleted;
import com.zaldelix.clean.ui.activities.FastCleaning;
import com.zaldelix.clean.ui.dialogs.ChoiceDialog;
import com.zaldelix.clean.viewmodel.FastCleanViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import app.ads.AppConfig2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs a and b: fast clean from the home entry 1, its countdown, the rewarded ad and the result. */
@RunWith(RobolectricTestRunner.class)
public class FastCleanTest extends CpuTestBase {

    /**
     * Taps the home entry, confirms in the dialog it opens, and opens the FastCleaning that was
     * started.
     */
    FastCleaning fastCleanFromHome() {
        openHome().primaryText.performClick();
        idle();
        clickInDialog("立即加速");
        return openNext(FastCleaning.class);
    }

    @Test
    public void memberStopsRecentAppsAndRewardedAdEndsOnce() {
        // An organic member, so confirming goes straight to FastCleaning with no choice dialog.
        launch(false, true);
        running("com.example.music");
        usedAgo("com.example.news", 60_000);
        usedAgo("com.example.old", 3 * 3_600_000L);
        FastCleaning screen = fastCleanFromHome();
        // Progress holds 2, the running app plus the minute-old one. The last package stopped is
        // the recently used app.
        assertEquals(2, (int) new ViewModelProvider(app).get(FastCleanViewModel.class).getProgress().getValue());
        assertEquals("com.example.news", shadowOf(activityManager()).getBackgroundPackage());
        click(screen, "全部清理");
        // The rewarded ad is recognized by a view showing the ad label text.
        waitFor("rewarded ad on screen", () -> find(screen.getWindow().getDecorView(), "广告") != null);
        // Nothing has started 3.5 s in, but the result has by 6.5 s, so the move comes from the ad
        // ending rather than the countdown. The further 13 s checks that the result is started
        // only once.
        idle(3_500);
        assertNull("the ad, not the timer, moves on", nextStarted());
        idle(3_000);
        openNext(FastCleanCompleted.class);
        idle(13_000);
        assertNull("opened once", nextStarted());
    }

    /** Opens FastCleaning and checks that it moves on to the result after exactly this many seconds. */
    void countdown(int seconds) {
        open(new Intent(app, FastCleaning.class));
        idle(seconds * 1000L - 200);
        assertNull(nextStarted());
        idle(400);
        assertEquals(FastCleanCompleted.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void countdownIsThreeSecondsAnAppUpToTwelveAndThreeForMembers() {
        launch(true, false);
        usedAgo("com.example.a", 1_000);
        usedAgo("com.example.b", 1_000);
        // Two recent apps at three seconds each give 6 s; five apps give 12 s; with membership on,
        // the same five give 3 s.
        countdown(6);
        for (String pkg : Arrays.asList("c", "d", "e")) usedAgo("com.example." + pkg, 1_000);
        countdown(12);
        AppConfig2.setMember(true);
        countdown(3);
    }

    @Test
    public void resultShowsFreedMemoryAndAdAndCloses() {
        launch(true, false);
        running("com.example.music");
        openHome().primaryText.performClick();
        idle();
        clickInDialog("立即加速");
        assertTrue(dialog() instanceof ChoiceDialog);
        clickInDialog("看视频免费使用");
        // 6.5 s covers the reward, after which FastCleaning has started. A further 3.5 s covers
        // its three-second countdown for one app.
        idle(6_500);
        openNext(FastCleaning.class);
        idle(3_500);
        FastCleanCompleted result = openNext(FastCleanCompleted.class);
        // The freed amount and its unit show in separate views as 0 and B, next to the count of
        // stopped apps.
        assertNotNull(find(result.getWindow().getDecorView(), "0"));
        assertNotNull(find(result.getWindow().getDecorView(), "B"));
        assertNotNull(find(result.getWindow().getDecorView(), "已停止 1 个后台应用"));
        ViewGroup ad = result.findViewById(R.id.ad_container);
        waitFor("native ad for non-members", () -> ad.getChildCount() > 0);
        click(result, "完成");
        assertTrue(result.isFinishing());
        // Opened directly to check that the back text also finishes the screen.
        FastCleanCompleted again = this.<FastCleanCompleted>open(new Intent(app, FastCleanCompleted.class)).get();
        click(again, "返回");
        assertTrue(again.isFinishing());
    }
}
