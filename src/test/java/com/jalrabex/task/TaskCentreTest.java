/*
 * Drives the task centre fragment end to end. It opens the fragment the way TaskBootstrap's main
 * intent does, then checks the loaded page, the JavaScript it evaluates, the activities and
 * dialogs it starts, and the bridge methods the page calls. setUp boots a paid device with a
 * random id and clears the fragment's static first-visit flag, so only tests that set it true see
 * the new-user or sign-in screens. Background work is awaited with Tasks.await, or by idling the
 * fragment's own HandlerThread looper. Started activities come from the shadow application's
 * queue, and each nextStarted call takes one intent off it.
 */
package com.jalrabex.task;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.jalrabex.task.api.ApiService;
import com.jalrabex.task.api.models.QueryNewAwardByUser;
import com.jalrabex.task.ui.activities.ChangeActivity;
import com.jalrabex.task.ui.activities.DialogActivity;
import com.jalrabex.task.ui.activities.FistActivity;
import com.jalrabex.task.ui.dialogs.BindWechatDialog;
import com.jalrabex.task.ui.dialogs.HintWatchVideoAd;
import com.jalrabex.task.ui.dialogs.LuckDialog;
import com.jalrabex.task.ui.dialogs.ShowGetGlobDialog;
import com.jalrabex.task.ui.dialogs.SignInDialog;
import com.jalrabex.task.ui.fragments.TaskMainFragment;
import com.jalrabex.task.utils.AppPrefs;
import com.jalrabex.task.utils.GoldAward;
import com.jalrovan.tool.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.UUID;

import testsupport.Server;

@RunWith(RobolectricTestRunner.class)
public class TaskCentreTest {
    private String device;

    @Before
    public void setUp() throws Exception {
        device = "centre-" + UUID.randomUUID();
        Tasks.boot(device);
        // The first-visit flag is static, so it persists across tests in one process and has to be
        // reset here or an earlier test's visit would decide the outcome.
        Tasks.setFirstVisit(false);
    }

    private static void assertDialogActivity(Intent intent, Class<?> dialog) {
        assertEquals(DialogActivity.class.getName(), intent.getComponent().getClassName());
        // A dialog is shown by starting DialogActivity with the dialog's class name in the
        // "dialog" extra.
        assertEquals(dialog.getName(), intent.getStringExtra("dialog"));
    }

    @Test
    public void taskCentreShowsThePageAndAnswersIt() throws Exception {
        Tasks.setFirstVisit(true);
        TaskMainFragment fragment = Tasks.openTaskCentre();

        assertEquals(Server.get().baseUrl() + "api/task/index.html", shadowOf(Tasks.webView(fragment)).getLastLoadedUrl());
        // The page is answered by evaluating JavaScript that carries "allQuery".
        assertTrue(shadowOf(Tasks.webView(fragment)).getLastEvaluatedJavascript().contains("\"allQuery\""));
        // On a first visit, when the new-user screen has not been recorded as shown, the centre
        // starts FistActivity.
        assertEquals(FistActivity.class.getName(), Tasks.nextStarted().getComponent().getClassName());
        // The ad view is added to the container asynchronously, so this waits for its single
        // child.
        Tasks.await(() -> ((ViewGroup) fragment.getView().findViewById(R.id.ad_container)).getChildCount() == 1);

        WebViewPage page = new WebViewPage(fragment);
        assertEquals("066", page.data("getAppCode"));
        assertEquals(device, page.data("getDeviceId"));
        assertEquals(device, page.data("getUserId"));
        assertEquals("0", page.data("requestPermission", Manifest.permission.CAMERA));
        // An unknown bridge method yields the string "null" rather than throwing.
        assertEquals("null", page.data("noSuchMethod"));

        page.call("addGold", "123");
        assertEquals(123, AppPrefs.getMyGold());
        // extractClick starts an implicit intent for the task/change URI, and the package manager
        // resolves it to ChangeActivity.
        page.call("extractClick");
        Intent change = Tasks.nextStarted();
        assertEquals("activity://com.jalrovan.tool/task/change", change.getDataString());
        assertEquals(ChangeActivity.class.getName(), RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(change, 0).activityInfo.name);
    }

    @Test
    public void returningUserIsAskedToSignIn() throws Exception {
        // Once the new-user screen is recorded as shown, a first visit opens the sign-in dialog
        // instead of FistActivity.
        AppPrefs.setFistShown(RuntimeEnvironment.getApplication());
        Tasks.setFirstVisit(true);

        Tasks.openTaskCentre();

        assertDialogActivity(Tasks.nextStarted(), SignInDialog.class);
    }

    @Test
    public void floatingButtonBindsWechatFirst() {
        TaskMainFragment fragment = Tasks.openTaskCentre();
        View button = fragment.getView().findViewById(R.id.task_luck);
        assertEquals(View.VISIBLE, button.getVisibility());

        // The first click, with no WeChat bound, shows BindWechatDialog; after binding, the same
        // button shows HintWatchVideoAd instead.
        button.performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof BindWechatDialog);

        AppPrefs.setWechatBound(RuntimeEnvironment.getApplication());
        button.performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof HintWatchVideoAd);
    }

    @Test
    public void rewardedVideoCreditsGoldAndRequeriesThePage() throws Exception {
        TaskMainFragment fragment = Tasks.openTaskCentre();

        // Called from a thread other than the main one, as page calls arrive; the reward then
        // completes in the background, hence the await below.
        new WebViewPage(fragment).callFromBridgeThread("isSoCick", "video");

        Tasks.await(() -> AppPrefs.getMyGold() > 0);
        // Local gold must equal the server's total, so the expected value is read back from the
        // server rather than computed here.
        int balance = ApiService.INSTANCE.queryNewAwardByUser(new QueryNewAwardByUser()).execute().body().gold;
        assertEquals(balance, AppPrefs.getMyGold());
        // The page is re-queried with "video" passed after "allQuery".
        Tasks.await(() -> shadowOf(Tasks.webView(fragment)).getLastEvaluatedJavascript().contains("\"allQuery\",\"video\""));
        Intent closed = null;
        // Drains every queued start and keeps the last one, which must be the reward dialog;
        // earlier starts are ignored.
        for (Intent next = Tasks.nextStarted(); next != null; next = Tasks.nextStarted()) closed = next;
        assertDialogActivity(closed, ShowGetGlobDialog.class);
    }

    @Test
    public void luckDividendAMinuteLater() throws Exception {
        TaskMainFragment fragment = Tasks.openTaskCentre();

        runLuck(fragment);

        // Idling delivers the luck check's result on the main thread.
        shadowOf(getMainLooper()).idle();
        // One luck run that pays out raises the finish count to 1 and starts LuckDialog.
        assertEquals(1, AppPrefs.getFinishCount(RuntimeEnvironment.getApplication()));
        assertDialogActivity(Tasks.nextStarted(), LuckDialog.class);
    }

    @Test
    public void noLuckDividendOnceTodaysAreUsedUp() throws Exception {
        // Uses up today's awards first; every GoldAward.add up to AppPrefs.getDailyLimit must
        // succeed and return a value.
        for (int i = 0; i < AppPrefs.getDailyLimit(); i++) {
            assertNotNull(GoldAward.add("11", 0));
        }
        TaskMainFragment fragment = Tasks.openTaskCentre();
        // Zeroing the local balance means that matching the server balance afterwards proves the
        // check ran and synced.
        AppPrefs.saveMyGold(0);

        runLuck(fragment);

        shadowOf(getMainLooper()).idle();
        int balance = ApiService.INSTANCE.queryNewAwardByUser(new QueryNewAwardByUser()).execute().body().gold;
        assertEquals(balance, AppPrefs.getMyGold()); // the check ran
        assertNull(Tasks.nextStarted());
        assertEquals(0, AppPrefs.getFinishCount(RuntimeEnvironment.getApplication()));
    }

    @Test
    public void centreOpenedAfterAHiddenOneWasRemovedStillSchedulesLuck() throws Exception {
        TaskMainFragment hidden = Tasks.openTaskCentre();
        // The first fragment is hidden and then removed before a second one opens; the second must
        // still schedule its own luck check.
        hidden.getParentFragmentManager().beginTransaction().hide(hidden).commitNow();
        hidden.getParentFragmentManager().beginTransaction().remove(hidden).commitNow();
        TaskMainFragment fragment = Tasks.openTaskCentre();

        runLuck(fragment);

        shadowOf(getMainLooper()).idle();
        assertDialogActivity(Tasks.nextStarted(), LuckDialog.class);
    }

    @Test
    public void leavingBeforeTheLuckAnswerArrivesShowsNoDialog() throws Exception {
        TaskMainFragment fragment = Tasks.openTaskCentre();
        runLuck(fragment);
        // The fragment is removed after the check has run but before the main looper delivers its
        // answer, so no dialog may start.
        fragment.getParentFragmentManager().beginTransaction().remove(fragment).commitNow();

        shadowOf(getMainLooper()).idle();
        assertNull(Tasks.nextStarted());
    }

    /** Lets the minute before the luck check pass on its thread; returns once the check has run. */
    private static void runLuck(TaskMainFragment fragment) throws Exception {
        // Discards an intent already queued, so later nextStarted calls see only what the luck
        // check starts.
        Tasks.nextStarted();
        // "thread" is the fragment's HandlerThread; idling its looper for 61 seconds runs work
        // posted there with a delay of up to a minute.
        Looper luck = ((android.os.HandlerThread) Tasks.field(fragment, "thread")).getLooper();
        shadowOf(luck).idleFor(Duration.ofSeconds(61));
    }

    /** The page's side of the bridge. */
    private static final class WebViewPage {
        private final com.lhl.databinding.widget.WebView.Bridge bridge;

        WebViewPage(TaskMainFragment fragment) {
            // Takes the object registered under WebView.BRIDGE, so calls reach the same code the
            // page would.
            bridge = Tasks.page(fragment);
        }

        String data(String method, String... params) {
            // Parameters travel as a JSON array string, so data("requestPermission", CAMERA) sends
            // a one-element array.
            return bridge.data(method, json(params));
        }

        void call(String method, String... params) {
            bridge.jsLoad(method, json(params));
            // Idling finishes the main-thread work the call posts before the caller asserts.
            shadowOf(getMainLooper()).idle();
        }

        void callFromBridgeThread(String method, String... params) throws InterruptedException {
            // The call runs on a fresh thread that is joined, and then the main looper is idled,
            // so work posted back from the bridge has finished.
            Thread thread = new Thread(() -> bridge.jsLoad(method, json(params)));
            thread.start();
            thread.join();
            shadowOf(getMainLooper()).idle();
        }

        private static String json(String... params) {
            return new org.json.JSONArray(java.util.Arrays.asList(params)).toString();
        }
    }
}
