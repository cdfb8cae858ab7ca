/*
 * Tests image and video cleaning end to end on Robolectric. It writes real files of set sizes
 * under external storage and registers each as a row in a MediaStoreFake provider. It then opens
 * the tabbed main and walks the overview, select, confirm, cleaning and result screens, checking
 * deleted files and counting rows back through the content resolver. It keeps its own helpers:
 * open builds any started intent, started polls Robolectric's queue for two seconds of wall time,
 * and idleFor advances the main looper around a short real sleep so background work can post back.
 */
package com.zaldelix.clean.media;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zaldelix.clean.ui.activities.CleanImageMain;
import com.zaldelix.clean.ui.activities.CleanVideoMain;
import com.zaldelix.clean.ui.activities.ImageCleanCompleted;
import com.zaldelix.clean.ui.activities.ImageCleaning;
import com.zaldelix.clean.ui.activities.SelectPhoto;
import com.zaldelix.clean.ui.activities.SelectScreen;
import com.zaldelix.clean.ui.activities.SelectVideo;
import com.zaldelix.clean.ui.activities.VideoCleanCompleted;
import com.zaldelix.clean.ui.activities.VideoCleaning;
import com.zaldelix.clean.viewmodel.VideoViewModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ContentProviderController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Image and video clean, from the home entries of the tabbed main, over files and MediaStore rows
 * the test puts on the device.
 */
@RunWith(RobolectricTestRunner.class)
public class MediaCleanTest {
    /**
     * 1,048,576 bytes, so the sizes below and figures such as 6.5MB are 1024-based megabytes.
     */
    private static final long MB = 1024 * 1024;
    private static final Uri IMAGES = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
    private static final Uri VIDEOS = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
    private final Application app = RuntimeEnvironment.getApplication();
    private ContentProviderController<MediaStoreFake> mediaStore;
    private File big, small, shot, clipA, clipB;

    @Before
    public void setUp() {
        // Only starts the shared test server; the returned value is not needed here.
        testsupport.Server.get();
        // Both storage permissions are granted up front, so no test meets a permission gate.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The fake provider is registered under the MediaStore authority, so resolver calls on the
        // Images and Videos URIs reach it.
        ProviderInfo info = new ProviderInfo();
        info.authority = MediaStore.AUTHORITY;
        mediaStore = Robolectric.buildContentProvider(MediaStoreFake.class).create(info);
        ((com.zaldelix.clean.Application) app).initSdks();
    }

    @After
    public void tearDown() {
        // Shut down after each test, so the next one registers a fresh provider.
        mediaStore.shutdown();
    }

    private void deviceMedia() throws IOException {
        // Sizes, with DATE_ADDED in brackets: images big 6 MB (3), small 0.5 MB (2) and shot 0.25
        // MB (1); videos clipA 2 MB (2) and clipB 1 MB (1). The select tests pick rows by adapter
        // position, and their assertions tie those rows to these files.
        big = media(IMAGES, "DCIM/Camera/big.jpg", 6 * MB, 3);
        small = media(IMAGES, "DCIM/Camera/small.jpg", MB / 2, 2);
        shot = media(IMAGES, "Pictures/Screenshots/shot.png", MB / 4, 1);
        clipA = media(VIDEOS, "Movies/a.mp4", 2 * MB, 2);
        clipB = media(VIDEOS, "Movies/b.mp4", MB, 1);
    }

    @Test
    public void imageOverviewSplitsDeviceImages() throws Exception {
        deviceMedia();
        Activity main = imageMain();
        List<String> texts = texts(main.getWindow().getDecorView());
        // Photos are big and small (2), the oversized group holds big alone, screenshots hold
        // shot, and 6.5MB is big plus small, 6 MB + 0.5 MB.
        assertTrue(texts.toString(), texts.contains("照片（2）"));
        assertTrue(texts.contains("过大照片（1）"));
        assertTrue(texts.contains("截图（1）"));
        assertTrue(texts.contains("6.5MB"));
        click(main.getWindow().getDecorView(), "清理照片");
        assertNotNull(started(SelectPhoto.class));
        click(main.getWindow().getDecorView(), "清理截图");
        assertNotNull(started(SelectScreen.class));
    }

    @Test
    public void selectedShotIsDeletedAfterConfirming() throws Exception {
        deviceMedia();
        // Row 0 of the screenshot grid is the only screenshot, so deleting it leaves both camera
        // photos and two image rows.
        Activity select = select(imageMain(), "清理截图", SelectScreen.class, 0);
        click(select.getWindow().getDecorView(), "删除（1）");
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "删除");
        assertNotNull(started(ImageCleaning.class));
        // The file and its MediaStore row are already gone by the time ImageCleaning has been
        // started.
        assertFalse(shot.exists());
        assertTrue(big.exists() && small.exists());
        assertEquals(2, rows(IMAGES));
    }

    @Test
    public void imageCleaningCountsDownThenShowsFreedSize() throws Exception {
        deviceMedia();
        Activity select = select(imageMain(), "清理照片", SelectPhoto.class, 0, 1);
        click(select.getWindow().getDecorView(), "删除（2）");
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "删除");
        open(started(ImageCleaning.class));
        // After five seconds of looper time the cleaning screen has started nothing; the result is
        // queued within the next two.
        idleFor(Duration.ofSeconds(5));
        assertNull(shadowOf(app).getNextStartedActivity());
        idleFor(Duration.ofSeconds(2));
        Activity result = open(started(ImageCleanCompleted.class));
        List<String> texts = texts(result.getWindow().getDecorView());
        // Number and unit sit in separate TextViews; 6.5 is big plus small, the two selected rows.
        assertTrue(texts.toString(), texts.contains("6.5") && texts.contains("MB"));
        assertTrue(texts.contains("已清理2张图片"));
        assertTrue("native ad on the result", texts.contains("广告"));
    }

    @Test
    public void videoOverviewShowsVideosAndSize() throws Exception {
        deviceMedia();
        Activity main = videoMain();
        List<String> texts = texts(main.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("共2个视频"));
        // The oversized-video figure is 3MB, clipA plus clipB (2 MB + 1 MB), and the list holds
        // both clips.
        assertTrue(texts.contains("过大视频（3MB）"));
        assertEquals(2, list(main).getAdapter().getItemCount());
        click(main.getWindow().getDecorView(), "清理视频");
        assertNotNull(started(SelectVideo.class));
    }

    @Test
    public void selectedVideoIsDeletedThenCleaningLeadsToResult() throws Exception {
        deviceMedia();
        // Row 1 is clipB, as the file assertions below confirm: clipB is deleted, clipA stays and
        // one video row remains.
        Activity select = select(videoMain(), "清理视频", SelectVideo.class, 1);
        click(select.getWindow().getDecorView(), "删除（1）");
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "删除");
        open(started(VideoCleaning.class));
        // Deletion has already happened when VideoCleaning opens; the result is queued only after
        // more than two seconds of looper time.
        assertFalse(clipB.exists());
        assertTrue(clipA.exists());
        assertEquals(1, rows(VIDEOS));
        idleFor(Duration.ofSeconds(2));
        assertNull(shadowOf(app).getNextStartedActivity());
        idleFor(Duration.ofSeconds(2));
        Activity result = open(started(VideoCleanCompleted.class));
        List<String> texts = texts(result.getWindow().getDecorView());
        // 1 MB freed is the size of clipB, with number and unit in separate views.
        assertTrue(texts.toString(), texts.contains("1") && texts.contains("MB") && texts.contains("已清理1个视频"));
    }

    @Test
    public void emptyDeviceBlocksEntriesAndSelection() {
        // No media is written, so the home waits for both totals to read 0MB; each entry then only
        // shows a toast and starts nothing.
        Activity home = home("0MB", "0MB");
        click(home.getWindow().getDecorView(), "图片清理");
        assertEquals("您的手机没有需要清理的图片", ShadowToast.getTextOfLatestToast());
        click(home.getWindow().getDecorView(), "视频清理");
        assertEquals("您的手机没有需要清理的视频", ShadowToast.getTextOfLatestToast());
        // Activity.class makes started accept any screen, so this checks that nothing at all was
        // queued within two seconds.
        assertNull(started(Activity.class));
        // CleanImageMain opened directly still refuses the photo entry when there are no photos.
        Activity main = open(new Intent(app, CleanImageMain.class));
        click(main.getWindow().getDecorView(), "清理照片");
        assertEquals("您的手机没有需要清理的照片", ShadowToast.getTextOfLatestToast());
        assertNull(started(SelectPhoto.class));
    }

    @Test
    public void declinedDeleteKeepsFiles() throws Exception {
        deviceMedia();
        Activity select = select(imageMain(), "清理照片", SelectPhoto.class, 1);
        click(select.getWindow().getDecorView(), "删除（1）");
        // Cancelling the confirm dialog deletes nothing: small and all three image rows remain.
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "取消");
        idleFor(Duration.ofMillis(300));
        assertNull(started(ImageCleaning.class));
        assertTrue(small.exists());
        assertEquals(3, rows(IMAGES));
    }

    @Test
    public void videoResultOpensOnceEvenAfterLaterProgress() throws Exception {
        deviceMedia();
        Activity select = select(videoMain(), "清理视频", SelectVideo.class, 0, 1);
        click(select.getWindow().getDecorView(), "删除（2）");
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "删除");
        Intent intent = started(VideoCleaning.class);
        // The cleaning screen is built by hand so its controller can be destroyed later; the
        // VideoViewModel comes from the application's own store and is attached to this screen.
        ActivityController<VideoCleaning> controller = Robolectric.buildActivity(VideoCleaning.class, intent).setup();
        VideoCleaning cleaning = controller.get();
        new ViewModelProvider((ViewModelStoreOwner) app).get(VideoViewModel.class).attach(cleaning);
        idleFor(Duration.ofSeconds(1));
        // Tapping 返回, destroying the activity and then running fifteen seconds of looper time must
        // not start the result screen.
        click(cleaning.getWindow().getDecorView(), "返回");
        controller.pause().stop().destroy();
        idleFor(Duration.ofSeconds(15));
        assertNull(started(VideoCleanCompleted.class));
    }

    private File media(Uri uri, String path, long bytes, long added) throws IOException {
        // Paths are relative to the external storage root; setLength gives the file exactly the
        // given size without writing data.
        File file = new File(Environment.getExternalStorageDirectory(), path);
        file.getParentFile().mkdirs();
        try (RandomAccessFile out = new RandomAccessFile(file, "rw")) {
            out.setLength(bytes);
        }
        ContentValues values = new ContentValues();
        // DATA holds the absolute path, SIZE the byte count and DATE_ADDED the value the caller
        // passes.
        values.put(MediaStore.MediaColumns.DATA, file.getPath());
        values.put(MediaStore.MediaColumns.SIZE, bytes);
        values.put(MediaStore.MediaColumns.DATE_ADDED, added);
        app.getContentResolver().insert(uri, values);
        return file;
    }

    private int rows(Uri uri) {
        try (Cursor cursor = app.getContentResolver().query(uri, null, null, null, null)) {
            // Counts every row under the URI, with no selection applied.
            return cursor.getCount();
        }
    }

    /** The tabbed main from its deep link, once the home screen shows the image and video totals. */
    private Activity home(String imageTotal, String videoTotal) {
        Activity home = open(new Intent(Intent.ACTION_VIEW, Uri.parse("activity://com.jalrovan.tool/real/main")));
        // Polled until both totals appear among the shown text views.
        waitFor(() -> texts(home.getWindow().getDecorView()).contains(imageTotal)
                && texts(home.getWindow().getDecorView()).contains(videoTotal));
        while (shadowOf(app).getNextStartedActivity() != null) {
            // screens the main may open on its own (first-run paywall) are not part of these jobs
        }
        return home;
    }

    private Activity imageMain() {
        Activity home = home("6MB", "3MB");
        click(home.getWindow().getDecorView(), "图片清理");
        // Waiting for the screenshot count means the overview has loaded before any texts are read
        // or entries clicked.
        Activity main = open(started(CleanImageMain.class));
        waitFor(() -> texts(main.getWindow().getDecorView()).contains("截图（1）"));
        return main;
    }

    private Activity videoMain() {
        Activity home = home("6MB", "3MB");
        click(home.getWindow().getDecorView(), "视频清理");
        Activity main = open(started(CleanVideoMain.class));
        // The overview counts as loaded once the list adapter holds both clips.
        waitFor(() -> list(main).getAdapter().getItemCount() == 2);
        return main;
    }

    /** Opens a select screen from its overview entry and taps the given grid rows. */
    private Activity select(Activity overview, String entry, Class<? extends Activity> type, int... rows) {
        click(overview.getWindow().getDecorView(), entry);
        Activity select = open(started(type));
        RecyclerView list = list(select);
        // Waits until the grid's adapter has items before any row is tapped.
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        for (int row : rows) {
            // Measuring and laying out at 1080 by 1920 creates view holders, and
            // findViewHolderForAdapterPosition finds only laid-out rows; the layout is redone
            // before each tap.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1920);
            list.findViewHolderForAdapterPosition(row).itemView.performClick();
            idleFor(Duration.ofMillis(50));
        }
        return select;
    }

    private Activity open(Intent intent) {
        assertNotNull(intent);
        // Works on a copy, so the caller's intent is left unchanged; an implicit intent gets the
        // component the package manager resolves.
        Intent explicit = new Intent(intent);
        if (explicit.getComponent() == null) {
            explicit.setComponent(app.getPackageManager().resolveActivity(intent, 0).getComponentInfo()
                    .getComponentName());
        }
        try {
            Class<? extends Activity> type = Class.forName(explicit.getComponent().getClassName())
                    .asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type, explicit).setup().get();
            // 100 ms of looper time lets the new screen run its first posted work.
            idleFor(Duration.ofMillis(100));
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The first activity of that type started within two seconds, or null; others started meanwhile are dropped. */
    private Intent started(Class<? extends Activity> type) {
        // The two-second limit is wall-clock time. Each round advances the looper 20 ms and,
        // through idleFor, sleeps at least 10 ms, so there are at most 200 rounds.
        long end = System.currentTimeMillis() + 2000;
        while (System.currentTimeMillis() < end) {
            idleFor(Duration.ofMillis(20));
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null && (type == Activity.class || type.getName().equals(next.getComponent().getClassName()))) {
                return next;
            }
        }
        return null;
    }

    private void waitFor(BooleanSupplier condition) {
        // Five seconds of wall time; the condition is checked before each idle, so one that is
        // already true returns at once.
        long end = System.currentTimeMillis() + 5000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            idleFor(Duration.ofMillis(20));
        }
    }

    private static void idleFor(Duration duration) {
        // The first idle runs tasks due within the duration, the real sleep gives background
        // threads time to post, and the final idle runs what they posted without moving the clock.
        shadowOf(Looper.getMainLooper()).idleFor(duration);
        try {
            Thread.sleep(10);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void click(View root, String text) {
        View view = find(root, text);
        assertNotNull(text, view);
        // Climbs as many levels as needed to the nearest clickable ancestor.
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        view.performClick();
        idleFor(Duration.ofMillis(50));
    }

    private static View find(View view, String text) {
        // contentEquals compares the CharSequence directly, so styled text matches on its
        // characters alone.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static RecyclerView list(Activity activity) {
        List<RecyclerView> lists = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), RecyclerView.class, lists);
        // The first shown RecyclerView in depth-first order.
        return lists.get(0);
    }

    private static List<String> texts(View root) {
        List<TextView> views = new ArrayList<>();
        collect(root, TextView.class, views);
        List<String> texts = new ArrayList<>();
        for (TextView view : views) texts.add(view.getText().toString());
        return texts;
    }

    private static <T extends View> void collect(View view, Class<T> type, List<T> out) {
        // Only shown views are kept, so hidden text cannot satisfy an assertion; children of a
        // hidden group are still visited, but they fail isShown too.
        if (type.isInstance(view) && view.isShown()) out.add(type.cast(view));
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), type, out);
            }
        }
    }
}
