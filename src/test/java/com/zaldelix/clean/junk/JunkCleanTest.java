/*
 * Exercises the chat-junk scanner and the WeiXin and QQ clean flows on real files written under
 * Robolectric's external storage root. setUp grants the storage permissions and fixes root. Each
 * test writes sized files, opens the main activity through its deep link, finds HomeFragment among
 * its fragments and waits for its totals. It then clicks through scan, cleaning and CleanComplete
 * by visible text. clickText returns the intent a click started, open checks that the intent names
 * the expected screen before building it, and waitForStart polls started intents until one for the
 * wanted class appears. This class keeps its own helpers, with a 100 ms idle step.
 */
package com.zaldelix.clean.junk;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.zaldelix.clean.appjunk.AppJunkInfo;
import com.zaldelix.clean.appjunk.WxJunkScanner;
import com.zaldelix.clean.ui.activities.CleanComplete;
import com.zaldelix.clean.ui.activities.QQCleanScan;
import com.zaldelix.clean.ui.activities.QQCleaning;
import com.zaldelix.clean.ui.activities.WeiXinCleaning;
import com.zaldelix.clean.ui.activities.WeiXinScan;
import com.zaldelix.clean.ui.fragments.HomeFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** WeChat/QQ junk: home totals, the two clean flows from home entries 8 and 9, and the result screen. */
@RunWith(RobolectricTestRunner.class)
public class JunkCleanTest {
    private Application app;
    /**
     * The external storage directory; every junk path is relative to it.
     */
    private File root;

    @Before
    public void setUp() {
        testsupport.Server.get();
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        root = Environment.getExternalStorageDirectory();
    }

    @Test
    public void scanSortsEachFileKindByCategoryWithAliasFields() throws Exception {
        // One file per kind: an image in a nested cache folder, a video, and a crash log. Each
        // must land in exactly one category, the log in the catch-all one.
        File jpg = file("Android/data/com.tencent.mm/cache/x/p.jpg", 10);
        File mp4 = file("Android/data/com.tencent.mm/cache/v.mp4", 20);
        File log = file("tencent/MicroMsg/crash/c.log", 30);
        Map<String, List<AppJunkInfo>> map = new WxJunkScanner().scanCategorized(app);
        assertEquals(jpg.getAbsolutePath(), only(map.get("图片")).getPath());
        assertEquals(mp4.getAbsolutePath(), only(map.get("视频")).getPath());
        AppJunkInfo other = only(map.get("其他"));
        assertEquals(log.getAbsolutePath(), other.getPath());
        // The size is the file length in bytes, 30 here.
        assertEquals(30, other.getSize());
        // is_safe_delete / package_name are read under their alias names.
        assertTrue(other.isSafeDelete());
        assertEquals("com.tencent.mm", other.getPackageName());
    }

    @Test
    public void wechatCleanFromHomeDeletesAndOpensComplete() throws Exception {
        // 1024 and 2048 bytes, so the scan shows 1KB and 2KB. The total is 3072 bytes, which the
        // home card shows as the number 3.
        File image = file("Android/data/com.tencent.mm/cache/a.jpg", 1024);
        File video = file("Android/data/com.tencent.mm/cache/b.mp4", 2048);
        HomeFragment home = openHome();
        // The home totals fill in after the page opens, so the value is polled.
        waitFor(() -> "3".equals(home.wechatSize.get()));
        WeiXinScan scan = (WeiXinScan) open(clickText(home.getView(), "微信清理"), WeiXinScan.class);
        assertEquals("1KB", scan.imageSize.get());
        assertEquals("2KB", scan.videoSize.get());
        assertEquals("0B", scan.otherSize.get());
        // The unit shows as its own text somewhere on the scan screen.
        assertTrue(hasText(root(scan), "KB"));
        Intent cleaning = clickText(root(scan), "立即清理");
        // The clean intent carries the byte total, 1024 + 2048 = 3072.
        assertEquals(3072, cleaning.getLongExtra("total", 0));
        WeiXinCleaning screen = (WeiXinCleaning) open(cleaning, WeiXinCleaning.class);
        // Passes over other started screens until CleanComplete appears.
        Intent done = waitForStart(CleanComplete.class);
        // Type 1 here; the QQ flow expects 2.
        assertEquals(1, done.getIntExtra("type", 0));
        // After the clean, the screen's total reads 0, the screen has finished itself, and both
        // files are gone from disk.
        assertEquals("0", screen.totalSize.get());
        assertTrue(screen.isFinishing());
        assertFalse(image.exists() || video.exists());
    }

    @Test
    public void qqCleanFromHomeDeletesAndOpensComplete() throws Exception {
        // 2048 + 1024 bytes give a total of 3; only the png under chatpic counts toward the image
        // size of 2KB.
        File pic = file("tencent/MobileQQ/chatpic/a.png", 2048);
        File clip = file("tencent/MobileQQ/shortvideo/b.mp4", 1024);
        HomeFragment home = openHome();
        waitFor(() -> "3".equals(home.qqSize.get()));
        QQCleanScan scan = (QQCleanScan) open(clickText(home.getView(), "QQ清理"), QQCleanScan.class);
        assertEquals("3", scan.totalSize.get());
        assertEquals("2KB", scan.imageSize.get());
        QQCleaning cleaning = (QQCleaning) open(clickText(root(scan), "立即清理"), QQCleaning.class);
        Intent done = waitForStart(CleanComplete.class);
        assertEquals(2, done.getIntExtra("type", 0));
        assertEquals("0", cleaning.totalSize.get());
        assertFalse(pic.exists() || clip.exists());
    }

    @Test
    public void nothingFoundStillFinishesOnCompleteScreen() throws Exception {
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        // 2L << 30 is 2,147,483,648 bytes and 4L << 30 twice that, so the result screen's memory
        // line is fixed at 2GB/4GB.
        memory.availMem = 2L << 30;
        memory.totalMem = 4L << 30;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(memory);
        HomeFragment home = openHome();
        WeiXinScan scan = (WeiXinScan) open(clickText(home.getView(), "微信清理"), WeiXinScan.class);
        // With no files written, the scan is polled until it reports done, and the total is then
        // 0.
        waitFor(scan.scanned::get);
        assertEquals("0", scan.totalSize.get());
        open(clickText(root(scan), "立即清理"), WeiXinCleaning.class);
        CleanComplete complete = (CleanComplete) open(waitForStart(CleanComplete.class), CleanComplete.class);
        assertTrue(hasText(root(complete), "微信清理完成"));
        assertTrue(hasText(root(complete), "可用内存 2GB/4GB"));
        clickText(root(complete), "关闭");
        assertTrue(complete.isFinishing());
    }

    @Test
    public void cleaningWithNothingCachedFinishesAtOnce() {
        // A second clean of the same scan finds the cache already taken.
        Intent intent = new Intent(app, QQCleaning.class).putExtra("total", 0L);
        // With a total of 0, the result screen is expected right after setup, with no wait.
        open(intent, QQCleaning.class);
        Intent done = shadowOf(app).getNextStartedActivity();
        assertNotNull(done);
        assertEquals(CleanComplete.class.getName(), done.getComponent().getClassName());
    }

    private File file(String path, int size) throws IOException {
        File file = new File(root, path);
        // Parent folders are made first. The write puts size zero bytes, so the length on disk
        // equals size.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[size]);
        }
        return file;
    }

    private static AppJunkInfo only(List<AppJunkInfo> list) {
        // Fails unless the category holds exactly one entry.
        assertEquals(1, list.size());
        return list.get(0);
    }

    private HomeFragment openHome() {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("activity://com.jalrovan.tool/real/main"));
        String name = app.getPackageManager().resolveActivity(link, 0).activityInfo.name;
        try {
            // setClassName makes the deep link explicit with the resolved class, because open
            // reads the intent's component to check it.
            FragmentActivity main = (FragmentActivity) open(link.setClassName(app, name), Class.forName(name));
            // Returns the first HomeFragment the manager holds after setup; if there is none, the
            // test fails.
            for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
                if (fragment instanceof HomeFragment) return (HomeFragment) fragment;
            }
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
        throw new AssertionError("no home page");
    }

    @SuppressWarnings("unchecked")
    private Activity open(Intent intent, Class<?> type) {
        // A click that started nothing gives a null intent, and this line then throws a
        // NullPointerException.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity((Class<Activity>) type, intent).setup().get();
        idle();
        return activity;
    }

    private static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /** Clicks the clickable view holding the text (or description) and returns the next started screen. */
    private Intent clickText(View root, String text) {
        View view = find(root, text);
        assertNotNull(text, view);
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        view.performClick();
        idle();
        // Consumes and returns the next started intent, or null if the click started nothing.
        return shadowOf(app).getNextStartedActivity();
    }

    private static boolean hasText(View root, String text) {
        return find(root, text) != null;
    }

    private static View find(View view, String text) {
        // Views that are not TextViews are matched by content description. contentEquals needs the
        // full text to match exactly.
        CharSequence shown = view instanceof TextView ? ((TextView) view).getText() : view.getContentDescription();
        if (shown != null && text.contentEquals(shown)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private Intent waitForStart(Class<?> type) throws InterruptedException {
        // A one-slot array lets the lambda keep the match, since captured locals must be
        // effectively final.
        Intent[] started = new Intent[1];
        waitFor(() -> {
            Intent next = shadowOf(app).getNextStartedActivity();
            // Other starts (the home's own deep links) are passed over.
            if (next != null && next.getComponent() != null && type.getName().equals(next.getComponent().getClassName())) {
                started[0] = next;
            }
            return started[0] != null;
        });
        return started[0];
    }

    private static void idle() {
        // Each step advances the main looper by 100 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Up to 500 rounds, which is 50 s of looper time and about 10 s of real sleep, before
        // failing with "timed out".
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            idle();
            Thread.sleep(20);
        }
        assertTrue("timed out", condition.getAsBoolean());
    }
}
