/*
 * Drives the choice dialog over a subscription screen in Robolectric and reads a counter that the
 * dialog's reward callback increments. Closing grants no reward. Paying grants one only when
 * membership is set by the time the pay result comes back. The ad grants one only when it is
 * watched to the end, after which the dialog is gone.
 */
package com.zaldelix.clean.pay;

import static com.zaldelix.clean.pay.Steps.await;
import static com.zaldelix.clean.pay.Steps.click;
import static com.zaldelix.clean.pay.Steps.idle;
import static com.zaldelix.clean.pay.Steps.nextStarted;
import static com.zaldelix.clean.pay.Steps.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.zaldelix.clean.ui.activities.SubscribeActivity;
import com.zaldelix.clean.ui.dialogs.ChoiceDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import app.ads.AppConfig2;

/** The choice dialog's close, pay and rewarded-ad branches. */
@RunWith(RobolectricTestRunner.class)
public class ChoiceDialogTest {
    /**
     * Counts reward callbacks; each test gets a fresh instance, so zero means none was granted.
     */
    private final AtomicInteger rewards = new AtomicInteger();
    private Activity host;
    private ChoiceDialog dialog;

    @Before
    public void setUp() {
        testsupport.Server.get();
        Steps.app().initSdks();
        // Ads are switched on so the ad branch has something to play.
        AppConfig2.setShowAd(true);
        host = open(new Intent(Steps.app(), SubscribeActivity.class));
        dialog = new ChoiceDialog(host, rewards::incrementAndGet);
        dialog.show();
        idle(50);
    }

    private void tap(String text) {
        Steps.tap(dialog.getWindow().getDecorView(), text);
    }

    @Test
    public void closeGivesNothing() {
        ArrayList<View> close = new ArrayList<>();
        // The close control is matched by its content description, not by its text.
        dialog.getWindow().getDecorView().findViewsWithText(close, "关闭", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        close.get(0).performClick();
        idle(50);
        assertFalse(dialog.isShowing());
        assertNull(nextStarted());
        assertEquals(0, rewards.get());
    }

    @Test
    public void payRewardsOnlyAMember() {
        tap("开通会员");
        Intent pay = nextStarted();
        assertTrue(pay.getDataString().startsWith(Steps.HOST + "pay?url="));
        assertEquals("2", pay.getStringExtra("orderEntrance"));
        // The result is cancelled and membership is unset, so there is no reward; the second round
        // keeps the cancelled code but sets membership first, and the count becomes 1.
        shadowOf(host).receiveResult(pay, Activity.RESULT_CANCELED, null);
        assertEquals(0, rewards.get());

        dialog.show();
        idle(50);
        tap("开通会员");
        Intent again = nextStarted();
        AppConfig2.setMember(true);
        shadowOf(host).receiveResult(again, Activity.RESULT_CANCELED, null);
        assertEquals(1, rewards.get());
    }

    @Test
    public void adRewardsOnlyWhenWatchedToTheEnd() {
        tap("看视频免费使用");
        idle(200);
        // Closing the ad right after it starts, before it ends, must grant nothing.
        click(host, "关闭");
        assertEquals(0, rewards.get());

        dialog.show();
        idle(50);
        tap("看视频免费使用");
        idle(200);
        await("the ad to end", () -> rewards.get() == 1);
        assertFalse(dialog.isShowing());
    }
}
