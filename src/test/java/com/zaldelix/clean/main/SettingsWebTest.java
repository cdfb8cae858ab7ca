/*
 * Tests the settings screen reached from the home page of the tabbed main, and the Web screen it
 * opens. It checks the config-driven list, the refund lookup that builds the web link, the outcome
 * when that lookup fails, and how Web shows or hides its title bar. Each test launches as a paid
 * install. openSettings then disables the task module, opens the main from its deep link and
 * follows the intent that the home hint text starts.
 */
package com.zaldelix.clean.main;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.zaldelix.camera.task.TaskBootstrap;
import com.zaldelix.clean.databinding.FragmentCleanBinding;
import com.zaldelix.clean.ui.activities.NewMainActivity;
import com.zaldelix.clean.ui.activities.SettingActivity;
import com.zaldelix.clean.ui.activities.Web;
import com.zaldelix.clean.ui.fragments.HomeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import app.analytics.tracking.ThinkingTracker;
import testsupport.Server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs d and e: settings from the home's first entry, and the web page that it and the articles open. */
@RunWith(RobolectricTestRunner.class)
public class SettingsWebTest extends MainTestBase {
    SettingActivity settings;
    RecyclerView list;

    void openSettings() throws Exception {
        // Turned off after launch so that the main is built without the task module; the cast
        // below expects item 0 to be a HomeFragment.
        TaskBootstrap.setEnabled(false);
        NewMainActivity main = this.<NewMainActivity>open(REAL_MAIN).get();
        HomeFragment home = (HomeFragment) main.viewPagerAdapter.getItem(0);
        ((FragmentCleanBinding) home.getDataBinding().getBinding()).hintText.performClick();
        // The hint text's click only queues an intent; opening that intent builds the settings
        // screen.
        settings = this.<SettingActivity>open(nextStarted()).get();
        list = find(settings.getWindow().getDecorView(), RecyclerView.class);
        // Both counts are needed: the adapter can hold five items before the RecyclerView has laid
        // out five child rows, and tapItem searches only laid-out children.
        waitFor("the config's items", () -> list.getAdapter().getItemCount() == 5 && list.getChildCount() == 5);
    }

    void tapItem(String title) {
        // The title's TextView is climbed up to the list's direct child, the row view that takes
        // the click.
        View row = find(list, title);
        while (row.getParent() != list) row = (View) row.getParent();
        row.performClick();
    }

    @Test
    public void configItemsVersionAndRefundPage() throws Exception {
        launch(true);
        openSettings();
        // The version text is searched for across the whole screen, not only in the list.
        assertNotNull(find(settings.getWindow().getDecorView(), "1.0.1"));
        tapItem("关于我们");
        assertEquals("activity://com.jalrovan.tool/about", nextStarted().getDataString());
        tapItem("快速退款");
        // The refund link needs a lookup before anything starts, so the test waits for a queued
        // intent without taking it off the queue.
        waitFor("refund page", () -> shadowOf(app).peekNextStartedActivity() != null);
        Intent refund = nextStarted();
        // The expected link embeds this page URL escaped with Uri.encode, followed by the title
        // and showTitle=true as plain query parameters.
        String page = server.baseUrl() + "refund/index.html?from=app&lang=zh";
        assertEquals("activity://com.jalrovan.tool/web?url=" + Uri.encode(page) + "&title=快速退款&showTitle=true", refund.getDataString());

        Web web = this.<Web>open(refund).get();
        View screen = web.getWindow().getDecorView();
        assertTrue(find(screen, "快速退款").isShown());
        assertEquals(page, shadowOf(find(screen, WebView.class)).getLastLoadedUrl());
        // The first ImageView in the screen is the control that closes Web.
        find(screen, ImageView.class).performClick();
        assertTrue(web.isFinishing());
    }

    @Test
    public void refundLookupFailureIsTrackedNotThrown() throws Exception {
        launch(true);
        // Tracking is initialised so that the error event can be seen under the ThinkingAnalytics
        // log tag.
        ThinkingTracker.getInstance().init(app, true, false, 1);
        openSettings();
        // Only the tap and its waits run while the server is down.
        Server.down(() -> {
            tapItem("快速退款");
            waitFor("error tracked", () -> ShadowLog.getLogsForTag("ThinkingAnalytics").stream()
                    .anyMatch(log -> log.msg.contains("queryConfig") && log.msg.contains("errMessage")));
            idle();
        });
        // No web page is queued and settings stays open: the failed lookup ends in a tracked event
        // rather than an exception.
        assertNull(nextStarted());
        assertFalse(settings.isFinishing());
    }

    @Test
    public void articleWithoutShowTitleHasNoTitleBar() throws Exception {
        launch(true);
        Web web = this.<Web>open("activity://com.jalrovan.tool/web?url=https://articles.example/a&title=").get();
        View screen = web.getWindow().getDecorView();
        // With showTitle absent and an empty title, the bar holding the ImageView is GONE, while
        // the URL still loads unchanged.
        assertEquals(View.GONE, ((View) find(screen, ImageView.class).getParent()).getVisibility());
        assertEquals("https://articles.example/a", shadowOf(find(screen, WebView.class)).getLastLoadedUrl());
        web.onBackPressed();
        assertTrue(web.isFinishing());
    }
}
