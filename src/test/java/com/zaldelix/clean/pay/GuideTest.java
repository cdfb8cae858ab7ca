/*
 * Walks the first-run guide. Showing the guide starts its intro, and the scan button moves on to a
 * scan screen that steps through fixed figures. Cleaning plays a rewarded ad before the completion
 * screen, and finishing clears the guide flag; with ads off, cleaning jumps straight to
 * completion.
 */
package com.zaldelix.clean.pay;

import static com.zaldelix.clean.pay.Steps.await;
import static com.zaldelix.clean.pay.Steps.click;
import static com.zaldelix.clean.pay.Steps.idle;
import static com.zaldelix.clean.pay.Steps.nextStarted;
import static com.zaldelix.clean.pay.Steps.open;
import static com.zaldelix.clean.pay.Steps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.zaldelix.clean.ui.activities.Guide;
import com.zaldelix.clean.ui.activities.Guide1;
import com.zaldelix.clean.ui.activities.GuideCompleted;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.ads.AppConfig2;
import app.ads.PayConfig;

/** The first-run guide that follows the paywall. */
@RunWith(RobolectricTestRunner.class)
public class GuideTest {

    @Before
    public void setUp() {
        testsupport.Server.get();
        Steps.app().initSdks();
        AppConfig2.setShowAd(true);
    }

    /**
     * Takes the next started intent and fails unless it targets the expected screen, so each step
     * also checks the order of screens.
     */
    private static Intent next(Class<? extends Activity> expected) {
        Intent intent = nextStarted();
        assertNotNull("nothing started, expected " + expected.getSimpleName(), intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static View shown(Activity activity, String text) {
        return text(activity.getWindow().getDecorView(), text);
    }

    @Test
    public void guideRunsScanThenRewardedAdThenCompletes() {
        // After this call, an intent for Guide must be next in line.
        PayConfig.getInstance().showGuide();
        Guide guide = open(next(Guide.class));
        click(guide, "立即扫描");
        assertTrue(guide.isFinishing());

        Guide1 scan = open(next(Guide1.class));
        // Waits for the 1503MB figure, then checks the other figures shown with it.
        await("seven scan steps", () -> shown(scan, "1503MB") != null);
        assertNotNull(shown(scan, "220"));
        assertNotNull(shown(scan, "正在扫描 85%"));
        click(scan, "一键清理");
        idle(3000);
        // Three seconds after cleaning, the scan screen is still open because the rewarded ad is
        // playing; it finishes only once the ad closes.
        assertFalse("the reward ad is still running", scan.isFinishing());
        await("the ad to close", scan::isFinishing);

        GuideCompleted done = open(next(GuideCompleted.class));
        assertNotNull(shown(done, "1503"));
        assertNotNull(shown(done, "MB"));
        // Reaching completion clears the guide flag.
        assertFalse(PayConfig.getInstance().isShowGuide());
        click(done, "完成");
        assertTrue(done.isFinishing());
    }

    @Test
    public void skippedAdsGoStraightToTheEnd() {
        AppConfig2.setShowAd(false);
        Guide1 scan = open(new Intent(Steps.app(), Guide1.class));
        click(scan, "一键清理");
        assertTrue(scan.isFinishing());
        next(GuideCompleted.class);
    }
}
