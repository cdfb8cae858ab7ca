/*
 * Drives the CPU cooling flow under Robolectric: the tests set up the launch state and fake device
 * apps through the base class, tap the home page's middle card, and wait for CPUScan to publish a
 * list into CPUViewModel before opening the CPUList that the scan started. Row taps and
 * text-button clicks change which apps are checked. The clean button is judged by the toast it
 * shows, the package the shadow ActivityManager last saw stopped, and the next screen started. The
 * view model comes from a provider built on the application, so the test reads the same LiveData
 * each time without holding a screen.
 */
package com.zaldelix.clean.cpu;

import android.content.Intent;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import com.zaldelix.clean.R;
import com.zaldelix.clean.databinding.CPUCompletedBinding;
import com.zaldelix.clean.databinding.CpuListBinding;
import com.zaldelix.clean.model.CPUInfo;
import com.zaldelix.clean.ui.activities.CPUCompleted;
import com.zaldelix.clean.ui.activities.CPUList;
import com.zaldelix.clean.ui.activities.CPUScan;
import com.zaldelix.clean.ui.dialogs.ChoiceDialog;
import com.zaldelix.clean.viewmodel.CPUViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs c, d and e: CPU cooling from the home entry 4, scan, pick, clean (behind the choice dialog), result. */
@RunWith(RobolectricTestRunner.class)
public class CpuCleanTest extends CpuTestBase {

    /**
     * Built on the application as the store owner, so repeated calls within one test return one
     * shared CPUViewModel instance.
     */
    CPUViewModel viewModel() {
        return new ViewModelProvider(app).get(CPUViewModel.class);
    }

    /**
     * Opens home, taps the middle card and opens the CPUScan it started. It then polls until the
     * view model holds a non-null list, so openNext runs only after the scan has had time to start
     * the list screen.
     */
    CPUList listFromHome() {
        openHome().cardMiddle.performClick();
        openNext(CPUScan.class);
        waitFor("scan done", () -> viewModel().getCpuList().getValue() != null);
        return openNext(CPUList.class);
    }

    /**
     * Idles before the tap so the rows are laid out, and after it so the click's effects have run.
     * The position is an index among the RecyclerView's current child views, not an adapter
     * position.
     */
    static void tapRow(CPUList list, int position) {
        idle();
        ((CpuListBinding) list.getDataBinding().getBinding()).recyclerView.getChildAt(position).performClick();
        idle();
    }

    @Test
    public void scanListsRunningAndRecentAppsCheckedAndClearsTheLastList() {
        // An organic, non-member launch, the case in which the clean button is expected to clean
        // at once, with no choice dialog.
        launch(false, false);
        running("com.example.music");
        // One app used a minute ago and one used three hours ago (3 × 3,600,000 ms); the asserted
        // size of 2 shows the three-hour-old one is left out.
        usedAgo("com.example.news", 60_000);
        usedAgo("com.example.old", 3 * 3_600_000L);
        CPUList list = listFromHome();
        List<CPUInfo> apps = viewModel().getCpuList().getValue();
        assertEquals(2, apps.size());
        // The label is the package's last segment, set by install in the base class.
        assertEquals("music", apps.get(0).label);
        assertEquals("运行中", apps.get(0).value);
        assertEquals("最近使用", apps.get(1).value);
        assertTrue(apps.get(0).checked && apps.get(1).checked);
        assertEquals(2, list.adapter.getItemCount());
        // A third app starts running after the first scan, so the rescan should list three apps.
        running("com.example.video");
        List<List<CPUInfo>> seen = new ArrayList<>();
        // observeForever delivers the current value at once, so the list is cleared right after
        // subscribing and keeps only what the rescan publishes.
        viewModel().getCpuList().observeForever(seen::add);
        seen.clear();
        this.<CPUScan>open(new Intent(app, CPUScan.class));
        // Two emissions are awaited: first a null that resets the earlier list, then the new
        // three-app list.
        waitFor("new scan", () -> seen.size() == 2);
        assertNull("earlier list cleared first", seen.get(0));
        assertEquals(3, seen.get(1).size());
        // Checks that the rescan also started a CPUList.
        openNext(CPUList.class);
    }

    @Test
    public void toggleSelectAllAndCleanTheCheckedApps() {
        launch(false, false);
        running("com.example.a");
        running("com.example.b");
        CPUList list = listFromHome();
        // Both rows start checked, so tapping row 0 unchecks it and leaves a count of 1.
        tapRow(list, 0);
        assertEquals(1, list.checkedCount.get());
        click(list, "取消全选");
        assertEquals(0, list.checkedCount.get());
        click(list, "全选");
        assertEquals(2, list.checkedCount.get());
        // After select-all both are checked again; tapping row 1 unchecks the second app, leaving
        // only com.example.a to stop.
        tapRow(list, 1);
        assertFalse(viewModel().getCpuList().getValue().get(1).checked);
        click(list, "一键降温");
        waitFor("clean done", () -> list.isFinishing());
        // The shadow keeps the last package passed to killBackgroundProcesses, expected here to be
        // the one app still checked.
        assertEquals("only the checked app stopped", "com.example.a", shadowOf(activityManager()).getBackgroundPackage());
        assertEquals(CPUCompleted.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void emptyOrUncheckedListIsNotCleaned() {
        launch(false, false);
        CPUList list = listFromHome();
        // No app is installed, so the list is empty and the clean button shows the
        // nothing-to-clean toast.
        click(list, "一键降温");
        assertEquals("您的手机没有需要清理的应用", ShadowToast.getTextOfLatestToast());
        click(list, "取消全选");
        assertEquals("您的手机没有需要清理的应用", ShadowToast.getTextOfLatestToast());
        running("com.example.a");
        // A second trip from home rescans, so the newly running app is listed.
        list = listFromHome();
        click(list, "取消全选");
        click(list, "一键降温");
        // With the only app unchecked, the select-first toast is expected. A second later nothing
        // has been stopped and the list is still open.
        assertEquals("请选择需要清理的应用", ShadowToast.getTextOfLatestToast());
        idle(1_000);
        assertNull(shadowOf(activityManager()).getBackgroundPackage());
        assertFalse(list.isFinishing());
    }

    @Test
    public void cleanRunsOnlyOnTheChoiceDialogsReward() {
        // A paid-install non-member, the case in which the clean button opens a ChoiceDialog
        // instead of cleaning.
        launch(true, false);
        running("com.example.a");
        CPUList list = listFromHome();
        click(list, "一键降温");
        assertTrue(dialog() instanceof ChoiceDialog);
        idle(1_000);
        assertNull(shadowOf(activityManager()).getBackgroundPackage());
        // The reward is expected between 4 and 6.5 seconds after choosing the video: nothing is
        // stopped at 4 s, and by 6.5 s the clean has run.
        clickInDialog("看视频免费使用");
        idle(4_000);
        assertNull("no reward yet", shadowOf(activityManager()).getBackgroundPackage());
        idle(2_500);
        waitFor("clean done", () -> list.isFinishing());
        assertEquals("com.example.a", shadowOf(activityManager()).getBackgroundPackage());
        openNext(CPUCompleted.class);
    }

    @Test
    public void resultShowsItsValueAndAdForNonMembers() {
        launch(false, false);
        running("com.example.a");
        click(listFromHome(), "一键降温");
        // Waits for any started screen; openNext then checks that it is CPUCompleted.
        waitFor("clean done", () -> shadowOf(app).peekNextStartedActivity() != null);
        CPUCompleted result = openNext(CPUCompleted.class);
        String value = ((CPUCompletedBinding) result.getDataBinding().getBinding()).descriptionText.getText().toString();
        // The regex accepts only a single digit from 1 to 5 followed by the degree sign.
        assertTrue(value, value.matches("温度已降低 [1-5]℃"));
        ViewGroup ad = result.findViewById(R.id.native_container);
        // The native ad fills native_container after the screen opens, so its first child is
        // polled for.
        waitFor("native ad", () -> ad.getChildCount() > 0);
        click(result, "完成");
        assertTrue(result.isFinishing());
    }

    @Test
    public void noResultAdForMembers() {
        launch(true, true);
        // Opened directly, without a clean, because only the ad branch is under test; after a
        // second's idle the container is still empty.
        CPUCompleted result = this.<CPUCompleted>open(new Intent(app, CPUCompleted.class)).get();
        idle(1_000);
        assertEquals(0, ((ViewGroup) result.findViewById(R.id.native_container)).getChildCount());
    }
}
