/*
 * Tests when TaskBootstrap turns the task module on and where it then leads. A paid install boots
 * with the module on, a task tab and the task page loaded. An organic install, or a device the
 * server marks as a member, leaves it off, and a changed versionName turns it off at the next
 * version check. Each test starts the local server and takes a fresh device id, so member state
 * set on the server for one device cannot reach another test. Tasks.boot sets the install source
 * and runs the app's SDK start-up before anything is checked.
 */
package com.jalrabex.task;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;

import com.jalrabex.task.ui.activities.TaskActivity;
import com.jalrabex.task.ui.fragments.TaskMainFragment;
import com.zaldelix.camera.task.TaskBootstrap;
import com.zaldelix.camera.task.api.ApiService;
import com.zaldelix.clean.ui.activities.NewMainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.annotation.Annotation;
import java.util.UUID;

import static java.lang.Thread.sleep;

import app.ads.PayConfig;
import okhttp3.ResponseBody;
import testsupport.Server;

@RunWith(RobolectricTestRunner.class)
public class TaskBootstrapTest {
    private String device;

    @Before
    public void setUp() {
        Server.get();
        // The random suffix gives every test a device the server has not seen before.
        device = "boot-" + UUID.randomUUID();
    }

    @Test
    public void paidInstallGetsTheTaskTab() {
        Tasks.boot(device);
        PayConfig.getInstance().disableShowGuide();

        assertTrue(TaskBootstrap.isEnabled());
        assertEquals(TaskActivity.class.getName(), TaskBootstrap.getMainIntent().getComponent().getClassName());

        Intent realMain = new Intent(Intent.ACTION_VIEW, Uri.parse("activity://com.jalrovan.tool/real/main"));
        assertEquals(NewMainActivity.class.getName(),
                RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(realMain, 0).activityInfo.name);
        NewMainActivity main = Robolectric.buildActivity(NewMainActivity.class, realMain).setup().get();
        // Idling runs the posted work that fills the view pager before its page count is read.
        shadowOf(getMainLooper()).idle();
        assertEquals(3, main.viewPagerAdapter.getCount());
        // Of the three pages, index 1 is the task centre fragment.
        TaskMainFragment task = (TaskMainFragment) main.viewPagerAdapter.getItem(1);
        // The page URL is the server's base URL followed by api/task/index.html.
        assertEquals(Server.get().baseUrl() + "api/task/index.html", shadowOf(Tasks.webView(task)).getLastLoadedUrl());
    }

    @Test
    public void organicInstallHasNoTaskModule() {
        Tasks.boot(device, false);

        assertFalse(TaskBootstrap.isEnabled());
        assertNull(TaskBootstrap.getMainIntent());
        assertNull(TaskBootstrap.getMainFragment());
    }

    @Test
    public void memberTurnsTheModuleOff() {
        Server.get().setMember(device, true);

        Tasks.boot(device);

        // The member answer comes back on a background thread, so this polls for up to the eight
        // seconds of Tasks.await instead of asserting at once.
        Tasks.await(() -> !TaskBootstrap.isEnabled());
        assertNull(TaskBootstrap.getMainIntent());
    }

    @Test
    public void versionSwitchNeedsThisVersionOn() throws Exception {
        Tasks.boot(device);
        sleep(500); // the start-up checks run in the background: let them end first

        TaskBootstrap.setEnabled(true);
        // With the module set on and this build's own version, the remote and version checks must
        // leave it on.
        TaskBootstrap.checkRemoteSwitch();
        TaskBootstrap.checkVersionSwitch();
        assertTrue(TaskBootstrap.isEnabled());

        android.app.Application app = RuntimeEnvironment.getApplication();
        PackageInfo info = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName());
        // Changing only the versionName on the shadow package info is enough to make the next
        // check turn the module off.
        info.versionName = "9.9.9";
        TaskBootstrap.checkVersionSwitch();
        assertFalse(TaskBootstrap.isEnabled());
    }

    @Test
    public void signReplyOfAPlainStringComesBackAsThatString() throws Exception {
        String reply = "{\"code\":0,\"msg\":\"ok\",\"data\":\"off\"}";
        // The String converter unwraps the code/msg/data envelope and yields the value of data,
        // which is "off" here.
        assertEquals("off", new ApiService.JsonConverterFactory().responseBodyConverter(String.class, new Annotation[0], null)
                .convert(ResponseBody.create(null, reply)));
    }
}
