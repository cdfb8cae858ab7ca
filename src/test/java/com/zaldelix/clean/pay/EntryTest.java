/*
 * Checks the app's ways in against a local server. The launcher splash's agree button runs the
 * startup pipeline to the main screen, even when replies are garbled, and its decline button just
 * closes it. A registered non-organic user on the main screen is sent to the pay page for their
 * group. The subscription route lists three plans. Every check of what opened reads the next
 * started intent.
 */
package com.zaldelix.clean.pay;

import static com.zaldelix.clean.pay.Steps.await;
import static com.zaldelix.clean.pay.Steps.click;
import static com.zaldelix.clean.pay.Steps.link;
import static com.zaldelix.clean.pay.Steps.nextStarted;
import static com.zaldelix.clean.pay.Steps.open;
import static com.zaldelix.clean.pay.Steps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.zaldelix.clean.ui.activities.MainActivity;
import com.zaldelix.clean.ui.activities.Pay;
import com.zaldelix.clean.ui.activities.SplashActivity;
import com.zaldelix.clean.ui.activities.SubscribeActivity;
import com.zaldelix.server.LocalServer;

import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.ads.AppConfig2;
import app.ads.PayConfig;

/**
 * Clean's own splash (from its launcher entry), the first-run paywall from the main screen and the subscription
 * list (by its route).
 */
@RunWith(RobolectricTestRunner.class)
public class EntryTest {
    private LocalServer server;

    @Before
    public void setUp() {
        // The local server answers the registration and pay-URL calls that the checks below rely
        // on.
        server = testsupport.Server.get();
        AppConfig2.setShowAd(true);
    }

    @Test
    public void splashAgreedRunsThePipelineToMain() throws Exception {
        Intent launcher = Steps.launcher(SplashActivity.class);
        // The launcher entry must carry the app's visible label, read through the package manager
        // as a launcher would.
        assertEquals("手机清理", Steps.app().getPackageManager().getActivityInfo(launcher.getComponent(), 0)
                .loadLabel(Steps.app().getPackageManager()).toString());
        SplashActivity splash = open(launcher);
        assertNotNull(text(splash.getWindow().getDecorView(), "请您在使用前仔细阅读《用户服务协议》"));
        click(splash, "同意并继续");
        Intent[] main = new Intent[1];
        // Intents started earlier in the pipeline are drained until one targets MainActivity; the
        // one-element array carries that intent out of the lambda.
        await("MainActivity", () -> (main[0] = nextStarted()) != null
                && main[0].getComponent() != null && main[0].getComponent().getClassName().equals(MainActivity.class.getName()));
        assertFalse(PayConfig.getInstance().isShowPrivacyPolicy());
        // A positive user id shows the pipeline registered, and a pay URL holding the server
        // address shows it took the server's config.
        assertTrue("registered with the server", PayConfig.getInstance().getUserId() > 0);
        assertTrue("pay URLs from the server", PayConfig.getInstance().getPayUrlA().contains(server.baseUrl()));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void splashWithGarbledRepliesStillReachesMain() {
        // Runs the same flow while the server garbles its replies and collects every throwable
        // that went unhandled; an empty list means the app coped.
        List<Throwable> unhandled = testsupport.Server.garbled(() -> {
            click(open(Steps.launcher(SplashActivity.class)), "同意并继续");
            await("MainActivity", () -> {
                Intent next = nextStarted();
                return next != null && MainActivity.class.getName().equals(next.getComponent().getClassName());
            });
        });
        assertEquals(Collections.emptyList(), unhandled);
    }

    @Test
    public void splashDeclinedCloses() {
        SplashActivity splash = open(Steps.launcher(SplashActivity.class));
        click(splash, "不同意");
        assertTrue(splash.isFinishing());
        assertTrue(PayConfig.getInstance().isShowPrivacyPolicy());
        assertNull(nextStarted());
    }

    @Test
    public void mainScreenOpensThePaywall() throws Exception {
        Steps.registerUser(server);
        AppConfig2.setOrganic(false);
        PayConfig.getInstance().setPayUrlA(server.baseUrl() + "pay/index.html?plan=a");
        PayConfig.getInstance().setPayUrlB(server.baseUrl() + "pay/index.html?plan=b");
        open(link("real/main"));
        Intent[] paywall = new Intent[1];
        await("the paywall", () -> (paywall[0] = nextStarted()) != null && paywall[0].getData() != null);
        assertTrue(paywall[0].getDataString().startsWith(Steps.HOST + "pay?url=" + server.baseUrl()));
        // The pay page must load the URL of the user's group lowercased, so group A gives
        // pay/index.html?plan=a.
        Pay pay = open(paywall[0]);
        assertEquals(server.baseUrl() + "pay/index.html?plan=" + PayConfig.getInstance().getGroup().toLowerCase(),
                pay.url.get());
    }

    @Test
    public void subscriptionListShowsThePlans() {
        SubscribeActivity subscribe = open(link("subscribe"));
        // Three adapter items means the plan list has been filled.
        await("the plans", () -> subscribe.adapter.getItemCount() == 3);
        View root = subscribe.getWindow().getDecorView();
        assertNotNull(text(root, "连续包月"));
        assertNotNull(text(root, "¥128"));
        assertNotNull(text(root, "价格以所选方案为准"));
        // Subscribing here must neither close the screen nor start any activity.
        click(subscribe, "立即订阅");
        assertFalse(subscribe.isFinishing());
        assertNull(nextStarted());
    }
}
