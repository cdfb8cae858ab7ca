/*
 * Checks the home page of the tabbed main activity using MainTestBase's helpers. openHome opens
 * the main activity, taps the first tab, and keeps the activity, home fragment and binding in
 * fields that the tests read afterwards. Tests seed storage files, tap entries, and then check the
 * started screen, the dialog shown, or the texts and ad container in the binding.
 */
package com.zaldelix.clean.main;

import android.os.Environment;

import com.zaldelix.camera.task.TaskBootstrap;
import com.zaldelix.clean.databinding.FragmentCleanBinding;
import com.zaldelix.clean.ui.activities.CPUScan;
import com.zaldelix.clean.ui.activities.CleanImageMain;
import com.zaldelix.clean.ui.activities.NewMainActivity;
import com.zaldelix.clean.ui.activities.QQCleanScan;
import com.zaldelix.clean.ui.activities.SettingActivity;
import com.zaldelix.clean.ui.activities.WeiXinScan;
import com.zaldelix.clean.ui.dialogs.ChoiceDialog;
import com.zaldelix.clean.ui.fragments.HomeFragment;
import com.zaldelix.clean.ui.widgets.ConfirmDialog;
import com.zaldelix.clean.ui.widgets.OverheatDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.RandomAccessFile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home page of the tabbed main, its entries, the storage gate and the ad branch. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest extends MainTestBase {
    NewMainActivity main;
    HomeFragment home;
    FragmentCleanBinding view;

    /**
     * Fills main, then home from the pager's first item, then the binding; tests must call this
     * before reading any of the three.
     */
    void openHome() throws Exception {
        main = this.<NewMainActivity>open(REAL_MAIN).get();
        tab(main, 0);
        home = (HomeFragment) main.viewPagerAdapter.getItem(0);
        view = (FragmentCleanBinding) home.getDataBinding().getBinding();
    }

    /**
     * Sets the length with RandomAccessFile rather than writing bytes, so a file of any size is
     * made in one call after its parents are created.
     */
    static void junk(String path, int bytes) throws Exception {
        File file = new File(Environment.getExternalStorageDirectory(), path);
        file.getParentFile().mkdirs();
        try (RandomAccessFile out = new RandomAccessFile(file, "rw")) {
            out.setLength(bytes);
        }
    }

    static String text(android.widget.TextView view) {
        return view.getText().toString();
    }

    @Test
    public void gaugeFreeSpaceChatJunkOnTheirOwnCardsAndAd() throws Exception {
        launch(true);
        shadowOf(app).grantPermissions(STORAGE);
        // One 1 MiB file and one 2 KiB file in the two chat trees. The cards show 1 MB and 2 KB,
        // with the number and the unit in separate views.
        junk("tencent/MicroMsg/xlog/a.xlog", 1024 * 1024);
        junk("tencent/MobileQQ/log/b.log", 2048);
        openHome();
        assertEquals(75, home.usedPercent.get());
        // 976.6MB is 1,024,000,000 bytes divided by 1,048,576 and rounded to one decimal.
        assertEquals("976.6MB", text(view.subtitleText));
        waitFor("WeChat total", () -> "1".equals(text(view.statusText)) && "MB".equals(text(view.detailText)));
        waitFor("QQ total", () -> "2".equals(text(view.sizeText)) && "KB".equals(text(view.unitText)));
        // No image or video files exist, so both read 0MB.
        waitFor("image and video sizes", () -> "0MB".equals(text(view.labelText)) && "0MB".equals(text(view.valueText)));
        waitFor("ad for a paid install", () -> view.container.getChildCount() > 0);
    }

    @Test
    public void overheatOnFifthRefreshForNonMembersThenCpuScan() throws Exception {
        launch(true);
        TaskBootstrap.setEnabled(false);
        openHome(); // the resume and the home tab: two refreshes
        // The third and fourth refreshes show no dialog; the fifth shows OverheatDialog.
        tab(main, 0);
        tab(main, 0);
        assertNull(dialog());
        tab(main, 0);
        assertTrue(dialog() instanceof OverheatDialog);
        clickInDialog("立即降温");
        // The overheat dialog's button starts CPUScan.
        assertTrue(started(CPUScan.class));
    }

    @Test
    public void entriesOpenTheirScreens() throws Exception {
        launch(true);
        shadowOf(app).grantPermissions(STORAGE);
        openHome();
        view.hintText.performClick();
        assertTrue(started(SettingActivity.class));
        view.cardMiddle.performClick();
        assertTrue(started(CPUScan.class));
        // The fourth row starts a web deep link whose url parameter names an article and whose
        // title is empty.
        view.rowFourth.performClick();
        assertEquals("activity://com.jalrovan.tool/web?url=https://articles.example/imageText/article/six&title=",
                nextStarted().getDataString());
        view.rowFirst.performClick();
        assertTrue(started(WeiXinScan.class));
        view.rowSecond.performClick();
        assertTrue(started(QQCleanScan.class));
        view.countText.performClick();
        // The count text starts TaskBootstrap's main screen; compared by component only.
        assertEquals(TaskBootstrap.getMainIntent().getComponent(), nextStarted().getComponent());
        view.primaryText.performClick();
        idle();
        clickInDialog("立即加速");
        // For this launch, confirming the speed-up opens the ChoiceDialog instead of starting the
        // clean.
        assertTrue("non-members with ads choose ad or pay", dialog() instanceof ChoiceDialog);
    }

    @Test
    public void storageGateGrantedOpensImages() throws Exception {
        launch(true);
        openHome();
        // Storage is not granted in this test, so the top card first shows a ConfirmDialog.
        // Granting the request then opens CleanImageMain.
        view.cardTop.performClick();
        idle();
        assertTrue(dialog() instanceof ConfirmDialog);
        answerStorageRequest(main, true);
        assertTrue(started(CleanImageMain.class));
    }

    @Test
    public void noNativeAdForOrganicInstalls() throws Exception {
        launch(false);
        openHome();
        // Checked right after opening: no ad view has been added to the container.
        assertEquals(0, view.container.getChildCount());
    }
}
