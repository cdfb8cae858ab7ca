/*
 * Tests MainActivity, the single-screen main that the Guide opens. It covers the storage gauge,
 * the native ad, the overheat dialog after repeated resumes and the double back to exit. It also
 * covers the two gates: the storage permission before WeiXinScan, and usage access before
 * FastCleaning on an organic launch.
 */
package com.zaldelix.clean.main;

import android.app.Activity;
import android.app.AppOpsManager;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;

import com.zaldelix.clean.R;
import com.zaldelix.clean.ui.activities.FastCleaning;
import com.zaldelix.clean.ui.activities.Guide;
import com.zaldelix.clean.ui.activities.MainActivity;
import com.zaldelix.clean.ui.activities.WeiXinScan;
import com.zaldelix.clean.ui.widgets.OverheatDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The single-screen main, as the guide opens it, with its two gates. */
@RunWith(RobolectricTestRunner.class)
public class SingleMainTest extends MainTestBase {
    ActivityController<MainActivity> controller;
    MainActivity main;

    void openFromGuide() throws Exception {
        // Guide.openMain only queues an intent; open resolves and builds it, and the controller is
        // kept for the pause and resume cycles.
        Robolectric.buildActivity(Guide.class).setup().get().openMain();
        controller = open(nextStarted());
        main = controller.get();
    }

    void tap(String text) {
        View view = find(main.getWindow().getDecorView(), text);
        (view.isClickable() ? view : (View) view.getParent()).performClick();
        idle();
    }

    void usageAccess(int mode) {
        // Sets what AppOpsManager reports for the usage-stats op for this app's own uid and
        // package.
        shadowOf((AppOpsManager) app.getSystemService(AppOpsManager.class)).setMode(
                AppOpsManager.OPSTR_GET_USAGE_STATS, android.os.Process.myUid(), app.getPackageName(), mode);
    }

    @Test
    public void gaugeAdOverheatAndTwoBacks() throws Exception {
        launch(true);
        openFromGuide();
        // 75 follows from launch's storage: 750,000 of 1,000,000 blocks are used. 976.6MB is the
        // 1,024,000,000 free bytes divided by 1024 twice.
        assertEquals(75, main.progress.get());
        assertNotNull(find(main.getWindow().getDecorView(), "976.6MB"));
        ViewGroup container = main.findViewById(R.id.container);
        waitFor("native ad", () -> container.getChildCount() > 0);
        // setup() gave the first resume; this loop makes resumes 2, 3 and 4, and none of them
        // shows a dialog. The fifth, on the next line, brings up OverheatDialog.
        for (int resume = 2; resume <= 4; resume++) controller.pause().resume();
        assertNull(dialog());
        controller.pause().resume();
        assertTrue(dialog() instanceof OverheatDialog);
        dialog().dismiss();
        // The first back leaves the activity running; only the second finishes it.
        main.onBackPressed();
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void storageGateRefusedPointsToSettings() throws Exception {
        launch(true);
        openFromGuide();
        tap("微信清理");
        // Refusing sends -1 for both storage permissions; a toast points to the system settings
        // and WeiXinScan is not started.
        answerStorageRequest(main, false);
        assertEquals("请到系统设置中给【示例应用】授予存储权限", ShadowToast.getTextOfLatestToast());
        assertFalse(started(WeiXinScan.class));
    }

    @Test
    public void fastCleanForOrganicWaitsForUsageAccess() throws Exception {
        launch(false);
        // Usage access starts out refused for this organic launch, so the fast-clean tap goes
        // through the dialog and the system settings screen.
        usageAccess(AppOpsManager.MODE_IGNORED);
        openFromGuide();
        // Round one keeps access ignored and round two allows it. Both rounds open the settings
        // for result with request code 1, and the result is RESULT_CANCELED each time, so only the
        // op mode decides whether FastCleaning starts.
        for (int mode : new int[]{AppOpsManager.MODE_IGNORED, AppOpsManager.MODE_ALLOWED}) {
            tap("一键加速");
            clickInDialog("立即加速");
            ShadowActivity.IntentForResult settings = shadowOf(main).getNextStartedActivityForResult();
            assertEquals(Settings.ACTION_USAGE_ACCESS_SETTINGS, settings.intent.getAction());
            assertEquals(1, settings.requestCode);
            usageAccess(mode);
            shadowOf(main).receiveResult(settings.intent, Activity.RESULT_CANCELED, null);
            assertEquals("fast clean once access is given", mode == AppOpsManager.MODE_ALLOWED, started(FastCleaning.class));
        }
    }
}
