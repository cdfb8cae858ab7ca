/*
 * Drives the image picker, preview and compression screens under Robolectric, starting either from
 * Home tool 0 or from a ZipImage intent built by hand. setUp starts the shared local server,
 * installs MediaRows with three images in two buckets, and grants storage write permission. The
 * picker helper then opens Main through its deep link, clicks tool 0 and waits on both adapters
 * before any test reads them. Rows are tapped only once their view holders exist, and Nature.idle
 * runs posted main-looper work before assertions.
 */
package com.zaldelix.mote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrovan.tool.R;
import com.zaldelix.mote.model.SelectImageModel;
import com.zaldelix.mote.ui.activities.CompressionResult;
import com.zaldelix.mote.ui.activities.Main;
import com.zaldelix.mote.ui.activities.PreviewImage;
import com.zaldelix.mote.ui.activities.SelectImage;
import com.zaldelix.mote.ui.activities.ZipImage;
import com.zaldelix.mote.ui.dialogs.LoadingDialog;
import com.zaldelix.mote.viewmodel.BucketImageViewModel;
import com.zaldelix.mote.viewmodel.ImageBucketViewModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

/** The image tools, from the Home grid's tool 0. */
@RunWith(RobolectricTestRunner.class)
public class NatureImageTest {
    /**
     * Kept so a test can set its denied flag or compare its row count before and after a
     * compression.
     */
    private MediaRows media;
    /**
     * Paths returned by media.add; the tests expect the grid ordered by the fourth value, so
     * newest (300) comes first, other (200) second and older (100) last.
     */
    private String older, newest, other;

    @Before
    public void setUp() throws Exception {
        // Called before any activity opens, so the app.server property already points at the local
        // server when services are built.
        testsupport.Server.get();
        // Rows go in before Main opens so the picker's queries see them; buckets 11 and 22 plus
        // the all-images entry give the three folder rows the picker helper waits for.
        media = MediaRows.install();
        older = media.add("a1.png", 11, "Camera", 100);
        newest = media.add("a2.png", 11, "Camera", 300);
        other = media.add("b1.png", 22, "Screenshots", 200);
        // With storage write granted, tool 0 opens the picker at once; without it a permission
        // dialog comes first, as in NatureMainTest.cancelDoesNothing.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * Follows the app's real path: deep link to Main, click on Home tool 0, then build the
     * activity that click started. Both lists are filled by background work, so it waits for three
     * grid items and three folder rows.
     */
    private SelectImage picker() {
        Main main = Nature.open("/nature/main", Main.class).get();
        Nature.clickTool(main, 0);
        SelectImage picker = Nature.next(main, SelectImage.class).get();
        Nature.waitFor(() -> picker.itemAdapter.getItemCount() == 3 && picker.folderAdapter.getItemCount() == 3);
        return picker;
    }

    /**
     * Waits first because the holder exists only after layout, which can land on a later looper
     * pass than the adapter update.
     */
    private static void tap(RecyclerView list, int position) {
        Nature.waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        Nature.idle();
    }

    /**
     * Item 0 is the 300 row and item 2 the 100 row. Selecting item 0 must show its size text and
     * enable zip. Done must return RESULT_OK with that path in the "path" extra.
     */
    @Test
    public void pickerListsNewestFirstWithSizesAndReturnsThePick() {
        SelectImage picker = picker();
        RecyclerView grid = picker.findViewById(R.id.mote_select_grid);

        assertEquals(newest, picker.itemAdapter.getItem(0).path);
        assertEquals(older, picker.itemAdapter.getItem(2).path);
        tap(grid, 0);
        // The size label is read as child 2 of the row view, so this check depends on the row
        // layout's child order.
        TextView size = (TextView) ((ViewGroup) grid.findViewHolderForAdapterPosition(0).itemView).getChildAt(2);
        assertEquals("2KB", size.getText().toString());
        assertTrue(picker.findViewById(R.id.mote_select_zip).isEnabled());

        picker.findViewById(R.id.mote_select_done).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        assertEquals(newest, shadowOf(picker).getResultIntent().getStringExtra("path"));
    }

    /**
     * With a limit of one, a second tap is refused with the max-count toast and item 1 stays
     * unselected. Tapping item 0 again deselects it, and then item 1 can be selected.
     */
    @Test
    public void selectionStopsAtMaxNum() {
        SelectImage picker = picker();
        RecyclerView grid = picker.findViewById(R.id.mote_select_grid);

        tap(grid, 0);
        tap(grid, 1);

        assertTrue(picker.itemAdapter.getItem(0).selected);
        assertFalse(picker.itemAdapter.getItem(1).selected);
        assertEquals("一次最多只能选择1张噢~", ShadowToast.getTextOfLatestToast());
        tap(grid, 0);
        tap(grid, 1);
        assertTrue(picker.itemAdapter.getItem(1).selected);
    }

    /**
     * The folder button shows the floating panel. Row 0 is the all-images entry counting all three
     * images. Tapping bucket 22 filters the grid to its single image and hides the panel again.
     */
    @Test
    public void folderListOpensWithAllFirstAndFiltersTheGrid() {
        SelectImage picker = picker();
        picker.findViewById(R.id.mote_select_folder).performClick();
        Nature.idle();
        assertEquals(View.VISIBLE, picker.findViewById(R.id.mote_select_float).getVisibility());
        SelectImageModel all = picker.folderAdapter.getItem(0);
        assertEquals("所有图片", all.bucketName);
        assertEquals(3, all.count);

        // Checked before tapping so the tap below is known to hit bucket 22.
        assertEquals(22, picker.folderAdapter.getItem(2).bucketId);
        tap(picker.findViewById(R.id.mote_select_folders), 2);
        Nature.waitFor(() -> picker.itemAdapter.getItemCount() == 1);

        assertEquals(other, picker.itemAdapter.getItem(0).path);
        assertEquals(View.GONE, picker.findViewById(R.id.mote_select_float).getVisibility());
    }

    /**
     * Selects item 1 and opens the preview for a result. PreviewImage is built by hand from the
     * captured request, because Robolectric records started activities but does not launch them.
     */
    @Test
    public void previewShowsTheFolderAndPicksTheShownImageBack() {
        SelectImage picker = picker();
        tap(picker.findViewById(R.id.mote_select_grid), 1);
        picker.findViewById(R.id.mote_select_preview).performClick();
        Nature.idle();

        Intent request = shadowOf(picker).getNextStartedActivityForResult().intent;
        PreviewImage preview = Nature.start(PreviewImage.class, request).get();
        TextView counter = preview.findViewById(R.id.mote_preview_counter);
        // A counter of 2/3 means the preview opened on the selected image among three. It also
        // waits for page 1's view so the pick click acts on a created page.
        Nature.waitFor(() -> "2/3".equals(counter.getText().toString())
                && preview.pagerAdapter.getItem(1).getView() != null);
        preview.findViewById(R.id.mote_preview_pick).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(preview).getResultCode());
        String shown = shadowOf(preview).getResultIntent().getStringExtra("path");
        assertEquals(picker.itemAdapter.getItem(1).path, shown);

        // Hands the preview's result back to the picker with the original request, as the system
        // would; the picker must then finish carrying the same path.
        shadowOf(picker).receiveResult(request, Activity.RESULT_OK, shadowOf(preview).getResultIntent());
        Nature.idle();
        assertTrue(picker.isFinishing());
        assertEquals(shown, shadowOf(picker).getResultIntent().getStringExtra("path"));
    }

    /**
     * With the media store denied, the picker helper's count wait would never succeed. This waits
     * until both ViewModels have published a value, even an empty one, and then requires both
     * adapters to be empty.
     */
    @Test
    public void deniedMediaStoreGivesAnEmptyPicker() {
        media.denied = true;
        Main main = Nature.open("/nature/main", Main.class).get();
        Nature.clickTool(main, 0);
        SelectImage picker = Nature.next(main, SelectImage.class).get();
        // A provider for the picker returns the same ViewModel instances the activity holds, so
        // their LiveData shows what the activity received.
        ViewModelProvider models = new ViewModelProvider(picker);
        Nature.waitFor(() -> models.get(BucketImageViewModel.class).getImages().getValue() != null
                && models.get(ImageBucketViewModel.class).getBuckets().getValue() != null);

        assertEquals(0, picker.itemAdapter.getItemCount() + picker.folderAdapter.getItemCount());
    }

    /**
     * One selected photo opens zip with the single-compression title and a 1 / 1 counter. Level
     * row 2 is tapped. Going on must add one media row and finish the screen, and the result
     * screen's done button must close it.
     */
    @Test
    public void compressUploadsEachPhotoAtTheLevelAndShowsTheResult() {
        SelectImage picker = picker();
        tap(picker.findViewById(R.id.mote_select_grid), 0);
        picker.findViewById(R.id.mote_select_zip).performClick();
        ZipImage zip = Nature.next(picker, ZipImage.class).get();

        assertEquals("单张压缩", ((TextView) zip.findViewById(R.id.mote_zip_title)).getText().toString());
        assertEquals("1 / 1", zip.pageIndex.get());
        assertEquals("超高", zip.thumbAdapter.getItem(3).getName());
        tap(zip.findViewById(R.id.mote_zip_levels), 2);
        assertTrue(zip.thumbAdapter.getItem(2).isSelected());
        // Counted just before going, so the +1 below counts only what compression adds.
        int rows = media.count();

        zip.findViewById(R.id.mote_zip_go).performClick();
        Nature.waitFor(() -> zip.isFinishing());

        assertEquals(rows + 1, media.count());
        CompressionResult result = Nature.next(zip, CompressionResult.class).get();
        result.findViewById(R.id.mote_result_done).performClick();
        assertTrue(result.isFinishing());
    }

    /**
     * The intent names a cache-dir path where no file was written. The loading dialog must appear
     * and then close, leaving the screen open, nothing started and no row added.
     */
    @Test
    public void failedUploadStaysOnTheScreen() {
        ArrayList<String> paths = new ArrayList<>();
        paths.add(RuntimeEnvironment.getApplication().getCacheDir() + "/gone.png");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ZipImage.class)
                .putExtra("title", "单张压缩").putStringArrayListExtra("photoAddress", paths);
        ZipImage zip = Nature.start(ZipImage.class, intent).get();
        int rows = media.count();

        zip.findViewById(R.id.mote_zip_go).performClick();
        // Read right after the click, because the dialog is expected to show before the background
        // work ends.
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading instanceof LoadingDialog && loading.isShowing());
        Nature.waitFor(() -> !loading.isShowing());

        assertFalse(zip.isFinishing());
        assertNull(shadowOf(zip).getNextStartedActivity());
        assertEquals(rows, media.count());
    }

    /**
     * With no photoAddress extra, the page counter shows its other text instead of an index, and
     * the activity stays open.
     */
    @Test
    public void missingPhotoListDoesNotCrash() {
        ZipImage zip = Nature.start(ZipImage.class, new Intent(RuntimeEnvironment.getApplication(), ZipImage.class)).get();

        assertEquals("换一张", zip.pageIndex.get());
        assertFalse(zip.isFinishing());
    }
}
