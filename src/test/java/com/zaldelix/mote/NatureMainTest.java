/*
 * Tests Main opened through its nature/main deep link: tab switching, the Home tools' permission
 * flow, and the My list read from config_nature.json with the About and Push screens it leads to.
 * setUp starts the local server and turns organic mode on through AppConfig2; tearDown turns it
 * off again so the flag does not leak into other tests. Permission cases use Robolectric's
 * shadows: the latest dialog is the explanation, the request is read back from the shadow
 * activity, and its answer is delivered by calling onRequestPermissionsResult directly.
 */
package com.zaldelix.mote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.jalrovan.tool.R;
import com.zaldelix.mote.ui.activities.About;
import com.zaldelix.mote.ui.activities.MagnifyingGlass;
import com.zaldelix.mote.ui.activities.Main;
import com.zaldelix.mote.ui.activities.NoiseDetection;
import com.zaldelix.mote.ui.activities.Push;
import com.zaldelix.mote.ui.dialogs.PermissionDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowArscAssetManager14;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.FileNotFoundException;

import app.ads.AppConfig2;
import app.ads.PayConfig;

/** The organic face from its nature/main route. */
@RunWith(RobolectricTestRunner.class)
public class NatureMainTest {

    @Before
    public void setUp() {
        testsupport.Server.get();
        // Set before Main is opened in any test, since every test here expects the organic pages.
        AppConfig2.setOrganic(true);
    }

    @After
    public void tearDown() {
        AppConfig2.setOrganic(false);
    }

    /**
     * Home, page 0, starts selected with its dot shown. Clicking the My tab moves the pager to
     * page 1, hides the Home dot and shows the My dot.
     */
    @Test
    public void tabClickSwitchesPageAndMarksTab() {
        Main main = Nature.open("/nature/main", Main.class).get();
        ViewPager pager = main.findViewById(R.id.mote_main_pager);
        assertEquals(0, pager.getCurrentItem());
        assertEquals(View.VISIBLE, main.findViewById(R.id.mote_main_dot_home).getVisibility());

        main.findViewById(R.id.mote_main_tab_my).performClick();
        Nature.idle();

        assertEquals(1, pager.getCurrentItem());
        assertEquals(View.GONE, main.findViewById(R.id.mote_main_dot_home).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.mote_main_dot_my).getVisibility());
    }

    /**
     * With camera already granted, tool 1 starts MagnifyingGlass directly, with no dialog.
     */
    @Test
    public void grantedToolOpensAtOnce() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Main main = Nature.open("/nature/main", Main.class).get();

        Nature.clickTool(main, 1);

        assertEquals(MagnifyingGlass.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Tool 3 lacks audio permission, so the audio explanation dialog appears first. OK closes it
     * and requests RECORD_AUDIO, and a granted result then starts NoiseDetection.
     */
    @Test
    public void missingPermissionIsExplainedThenAskedAndAGrantOpensTheTool() {
        Main main = Nature.open("/nature/main", Main.class).get();

        Nature.clickTool(main, 3);
        Dialog dialog = permissionDialog(main.getString(R.string.permission_audio));
        dialog.findViewById(R.id.mote_permission_ok).performClick();
        Nature.idle();

        assertTrue(!dialog.isShowing());
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        assertEquals(Manifest.permission.RECORD_AUDIO, request.requestedPermissions[0]);
        // Granted on the application before the callback, so any permission recheck inside Main
        // sees the grant.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        Nature.idle();

        assertEquals(NoiseDetection.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Tool 0 without storage permission shows the storage explanation. Cancel closes it without
     * requesting anything or starting any screen.
     */
    @Test
    public void cancelDoesNothing() {
        Main main = Nature.open("/nature/main", Main.class).get();

        Nature.clickTool(main, 0);
        Dialog dialog = permissionDialog(main.getString(R.string.permission_storage));
        dialog.findViewById(R.id.mote_permission_cancel).performClick();
        Nature.idle();

        assertTrue(!dialog.isShowing());
        assertNull(shadowOf(main).getLastRequestedPermission());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    /**
     * Both camera denials go through the same dialog and request. With the rationale flag true
     * (tool 2) no toast shows; with it false (tool 1) the camera toast appears.
     */
    @Test
    public void denyStaysQuietAndHardDenyShowsTheToast() {
        Main main = Nature.open("/nature/main", Main.class).get();
        PackageManager pm = main.getPackageManager();

        shadowOf(pm).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, true);
        denyCamera(main, R.string.permission_camera_ljq, 2);
        assertNull(ShadowToast.getLatestToast());

        shadowOf(pm).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, false);
        denyCamera(main, R.string.permission_camera_fdj, 1);
        assertEquals(main.getString(R.string.toast_camera), ShadowToast.getTextOfLatestToast());
        // Drains every recorded start. Only intents with no component are allowed, so no tool
        // activity may have been started explicitly.
        for (Intent started; (started = shadowOf(main).getNextStartedActivity()) != null; ) {
            assertNull("no tool opens", started.getComponent());
        }
    }

    /**
     * The My list fills in the background to exactly two rows, and row 0's second child holds its
     * title. Each click starts an ACTION_VIEW intent, which is resolved through the package
     * manager to check it reaches About and then Push.
     */
    @Test
    public void myListComesFromNatureConfigAndItemsOpenAboutAndPush() {
        Main main = Nature.open("/nature/main", Main.class).get();
        main.findViewById(R.id.mote_main_tab_my).performClick();
        RecyclerView list = Nature.page(main, 1).getView().findViewById(R.id.mote_my_list);
        Nature.waitFor(() -> list.getChildCount() == 2);

        assertEquals("关于我们", ((TextView) ((ViewGroup) list.getChildAt(0)).getChildAt(1)).getText().toString());
        String[] expected = {About.class.getName(), Push.class.getName()};
        for (int i = 0; i < 2; i++) {
            list.getChildAt(i).performClick();
            Intent intent = shadowOf(main).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, intent.getAction());
            assertEquals(expected[i], main.getPackageManager().resolveActivity(intent, 0).activityInfo.name);
        }
    }

    /**
     * NoNatureConfig makes config_nature.json fail to open. The list still gets an adapter but
     * stays empty, and Main does not finish.
     */
    @Test
    @Config(shadows = NoNatureConfig.class)
    public void missingNatureConfigLeavesTheListEmpty() {
        Main main = Nature.open("/nature/main", Main.class).get();
        main.findViewById(R.id.mote_main_tab_my).performClick();
        RecyclerView list = Nature.page(main, 1).getView().findViewById(R.id.mote_my_list);
        Nature.waitFor(() -> list.getAdapter() != null);
        // Extra looper passes let any late posted load land before the count is checked.
        for (int i = 0; i < 10; i++) Nature.idle();

        assertEquals(0, list.getAdapter().getItemCount());
        assertTrue(!main.isFinishing());
    }

    /**
     * The /about deep link opens About with the version text, and the back view finishes it.
     */
    @Test
    public void aboutShowsTheVersionAndAnyClickCloses() {
        About about = Nature.open("/about", About.class).get();

        assertEquals("版本号：1.0.1", ((TextView) about.findViewById(R.id.mote_about_version)).getText().toString());
        about.findViewById(R.id.mote_back).performClick();
        assertTrue(about.isFinishing());
    }

    /**
     * The stored flag is read first so the test holds from either starting value. A click must
     * flip both the stored flag and the icon, and a Push opened afresh must show the flipped icon,
     * so Push reads the stored value on start.
     */
    @Test
    public void pushFlipsAndStoresTheSwitch() {
        boolean before = PayConfig.getInstance().isPushChecked();
        Push push = Nature.open("/push", Push.class).get();
        assertEquals(icon(before), shownIcon(push));

        push.findViewById(R.id.mote_push_switch).performClick();
        Nature.idle();

        assertEquals(!before, PayConfig.getInstance().isPushChecked());
        assertEquals(icon(!before), shownIcon(push));
        push.finish();
        assertEquals(icon(!before), shownIcon(Nature.open("/push", Push.class).get()));
    }

    /**
     * Maps the flag to the mipmap the switch should show: open when on, close when off.
     */
    private static int icon(boolean on) {
        return on ? R.mipmap.nature_open : R.mipmap.nature_close;
    }

    /**
     * Identifies the shown icon by the resource id its drawable was created from, read through the
     * drawable's shadow.
     */
    private static int shownIcon(Push push) {
        ImageView view = push.findViewById(R.id.mote_push_switch);
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    /**
     * Requires the latest dialog to be a showing PermissionDialog with this message, and returns
     * it so the caller can click its buttons.
     */
    private static Dialog permissionDialog(String message) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof PermissionDialog && dialog.isShowing());
        TextView text = dialog.findViewById(R.id.mote_permission_message);
        assertEquals(message, text.getText().toString());
        return dialog;
    }

    /**
     * Clicks the tool, accepts its explanation, and answers the resulting request with a denial.
     * The rationale flag the caller set decides whether Main shows the toast.
     */
    private static void denyCamera(Main main, int message, int tool) {
        Nature.clickTool(main, tool);
        permissionDialog(main.getString(message)).findViewById(R.id.mote_permission_ok).performClick();
        Nature.idle();
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        Nature.idle();
    }

    /** The app's assets without config_nature.json. */
    @Implements(value = android.content.res.AssetManager.class, isInAndroidSdk = false)
    public static class NoNatureConfig extends ShadowArscAssetManager14 {
        /**
         * Replaces the native asset open for every name. Only config_nature.json fails, with the
         * same exception a missing file gives; other names go to the normal implementation so the
         * rest of the app still loads.
         */
        @Implementation
        protected static long nativeOpenAsset(long ptr, String fileName, int accessMode) throws FileNotFoundException {
            if ("config_nature.json".equals(fileName)) throw new FileNotFoundException(fileName);
            return ShadowArscAssetManager14.nativeOpenAsset(ptr, fileName, accessMode);
        }
    }
}
