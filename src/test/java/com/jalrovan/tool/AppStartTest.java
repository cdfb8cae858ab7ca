/*
 * Starts the app the way the home launcher does. It resolves the launch intent from the manifest,
 * builds that activity with Robolectric and idles the main looper. One test skips the privacy
 * consent and reads the Splash's loading progress. The other declines the consent dialog, which
 * finishes the Splash and leaves consent pending. A second launch agrees, and a third launch shows
 * no dialog. findText and findProgressBar walk the view tree depth-first and return the first
 * match, or null.
 */
package com.jalrovan.tool;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zaldelix.mote.ui.activities.Splash;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import app.ads.PayConfig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The app as Android starts it: the manifest's Application and launcher, up to the privacy consent. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    private Application app;

    @Before
    public void setUp() {
        testsupport.Server.get();
        app = RuntimeEnvironment.getApplication();
    }

    private Activity launch() throws Exception {
        // The launcher class is loaded by name from the resolved intent, so the test follows
        // whatever the manifest declares.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void laterStartShowsTheLauncherProgress() throws Exception {
        assertTrue(app instanceof com.zaldelix.clean.Application);
        PayConfig.getInstance().disableShowPrivacyPolicy();
        Activity splash = launch();
        assertTrue(splash instanceof Splash);
        // With the consent turned off, no dialog appears at all.
        assertNull(ShadowDialog.getLatestDialog());
        // After 550 ms of looper time the progress is at least 5, and the label shows the same
        // number, so 12 would read "加载中12%".
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(550));
        int progress = ((Splash) splash).progress.get();
        assertTrue(progress >= 5);
        View root = splash.findViewById(android.R.id.content);
        assertNotNull(findText(root, "加载中" + progress + "%"));
        assertEquals(progress, findProgressBar(root).getProgress());
    }

    @Test
    public void firstStartAsksConsentWithLinksDeclineAndAgree() throws Exception {
        Activity splash = launch();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        View content = dialog.getWindow().getDecorView();
        TextView text = findText(content, "请您务必审慎阅读");
        Spanned spanned = (Spanned) text.getText();
        ClickableSpan[] links = spanned.getSpans(0, spanned.length(), ClickableSpan.class);
        // The first of the two clickable spans covers 《服务协议》; the second opens the privacy page
        // through the web route, with url, title and showTitle as query parameters.
        assertEquals(2, links.length);
        assertEquals("《服务协议》", spanned.subSequence(spanned.getSpanStart(links[0]), spanned.getSpanEnd(links[0])).toString());
        links[1].onClick(text);
        Intent web = shadowOf(app).getNextStartedActivity();
        assertEquals("activity://com.jalrovan.tool/web?url=https://legal.example/隐私政策.html&title=隐私政策&showTitle=true",
                web.getDataString());

        // findText matches by prefix, so "不同意" finds the decline button, while "同意" below cannot
        // match it because that text does not start with "同意".
        findText(content, "不同意").performClick();
        assertTrue(splash.isFinishing());
        // Declining leaves the consent pending, so the next launch asks again.
        assertTrue(PayConfig.getInstance().isShowPrivacyPolicy());

        Activity second = launch();
        Dialog again = ShadowDialog.getLatestDialog();
        findText(again.getWindow().getDecorView(), "同意").performClick();
        assertFalse(again.isShowing());
        assertFalse(second.isFinishing());
        // After agreeing, the Splash stays open and starts counting progress.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertTrue(((Splash) second).progress.get() > 0);
        // Running init again still shows the consent as agreed.
        PayConfig.getInstance().init(app);
        assertFalse(PayConfig.getInstance().isShowPrivacyPolicy());

        // The reset clears the latest dialog, so a null below means the third launch showed none.
        ShadowDialog.reset();
        launch();
        assertNull(ShadowDialog.getLatestDialog());
    }

    static TextView findText(View view, String text) {
        // Compares against the start of the text, so a longer label that begins with the wanted
        // words also matches.
        if (view instanceof TextView && ((TextView) view).getText().toString().startsWith(text)) return (TextView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static ProgressBar findProgressBar(View view) {
        if (view instanceof ProgressBar) return (ProgressBar) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ProgressBar found = findProgressBar(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
