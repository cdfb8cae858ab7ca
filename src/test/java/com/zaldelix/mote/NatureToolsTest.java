/*
 * Exercises the camera and microphone tools reached from Main's Home grid: magnifier zoom, the
 * protractor's angle readout, and the noise meter's decibel display and rating table. setUp
 * registers one back camera and grants camera and audio, so each tool click starts its activity
 * without a dialog. tearDown clears the audio source and camera info the shadows keep between
 * tests. The DeviceCamera shadow records the opened camera and returns copies from getParameters,
 * so a zoom sticks only after the app calls setParameters.
 */
package com.zaldelix.mote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.hardware.Camera;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.widget.TextView;

import com.jalrovan.tool.R;
import com.zaldelix.camera.CameraView;
import com.zaldelix.mote.databinding.TextItemBaseBinding;
import com.zaldelix.mote.model.RatingInfo;
import com.zaldelix.mote.ui.activities.MagnifyingGlass;
import com.zaldelix.mote.ui.activities.Main;
import com.zaldelix.mote.ui.activities.MeasuringAngle;
import com.zaldelix.mote.ui.activities.NoiseDetection;
import com.zaldelix.mote.widget.GonioView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicInteger;

/** Magnifier, protractor and noise meter, from the Home grid's tools 1-3. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = NatureToolsTest.DeviceCamera.class)
public class NatureToolsTest {
    /**
     * Opened afresh in setUp for each test.
     */
    private Main main;

    @Before
    public void setUp() {
        testsupport.Server.get();
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        // A single back camera registered under id 0, the id the magnifier is expected to open.
        back.orientation = 90;
        ShadowCamera.addCameraInfo(0, back);
        shadowOf(RuntimeEnvironment.getApplication())
                .grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        main = Nature.open("/nature/main", Main.class).get();
    }

    @After
    public void tearDown() {
        ShadowAudioRecord.clearSource();
        ShadowCamera.clearCameraInfo();
    }

    /**
     * No real surface exists under Robolectric, so the fake holder's callbacks are fired by hand
     * to start the preview. The camera returned is the one DeviceCamera captured on open.
     */
    private static Camera showPreview(CameraView view) {
        for (SurfaceHolder.Callback callback : shadowOf(view).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(view.getHolder());
        }
        assertTrue(shadowOf(DeviceCamera.opened).isPreviewing());
        return DeviceCamera.opened;
    }

    /**
     * Zoom buttons are clicked from last to first, expecting camera zoom 10, 7, 5, 2, 0 and the
     * highlight colour on the clicked button. Back plus a full teardown must then release the
     * camera.
     */
    @Test
    public void magnifierZoomStepsReachTheCameraAndBackReleasesIt() {
        Nature.clickTool(main, 1);
        ActivityController<MagnifyingGlass> controller = Nature.next(main, MagnifyingGlass.class);
        MagnifyingGlass glass = controller.get();
        Camera camera = showPreview(glass.findViewById(R.id.surface));
        assertEquals(0, ShadowCamera.getLastOpenedCameraId());

        int[] buttons = {R.id.mote_zoom_1, R.id.mote_zoom_2, R.id.mote_zoom_3, R.id.mote_zoom_4, R.id.mote_zoom_5};
        int[] steps = {0, 2, 5, 7, 10};
        // Going backwards makes the button checked as plain, at i+1, the one highlighted in the
        // previous step, so the old highlight must clear. At i=4 the modulo wraps to button 0.
        for (int i = buttons.length - 1; i >= 0; i--) {
            glass.findViewById(buttons[i]).performClick();
            Nature.idle();
            // Because getParameters hands out a copy here, this passes only if the app wrote the
            // zoom back with setParameters.
            assertEquals(steps[i], camera.getParameters().getZoom());
            assertEquals(glass.getColor(R.color.color_1F8AFF), ((TextView) glass.findViewById(buttons[i])).getCurrentTextColor());
            int other = buttons[(i + 1) % buttons.length];
            assertEquals(glass.getColor(R.color.color_69696B), ((TextView) glass.findViewById(other)).getCurrentTextColor());
        }

        glass.findViewById(R.id.mote_back).performClick();
        assertTrue(glass.isFinishing());
        // finish alone does not run pause, stop and destroy under Robolectric, so the controller
        // drives them before the release is checked.
        controller.pause().stop().destroy();
        assertTrue(shadowOf(camera).isReleased());
    }

    @Test
    public void protractorShowsTheAngleOfATouch() {
        Nature.clickTool(main, 2);
        MeasuringAngle angle = Nature.next(main, MeasuringAngle.class).get();
        showPreview(angle.findViewById(R.id.glcamera));
        GonioView gonio = angle.findViewById(R.id.mote_gonio);
        TextView label = angle.findViewById(R.id.mote_angle_label);
        // Half the laid-out height; both touches sit 100 px above or below it at x=100, expected
        // to read 45° and 135°.
        float middle = gonio.getHeight() / 2f;

        touch(gonio, 100, middle - 100);
        assertEquals("45°", label.getText().toString());
        touch(gonio, 100, middle + 100);
        assertEquals("135°", label.getText().toString());
    }

    /**
     * Sends only a down event at (x, y), then idles so the label update posted to the main looper
     * runs.
     */
    private static void touch(GonioView gonio, float x, float y) {
        MotionEvent down = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0);
        gonio.dispatchTouchEvent(down);
        down.recycle();
        Nature.idle();
    }

    /**
     * The audio source fills each read with one sample value and counts the reads. A sample of
     * 1000 must show 60 and a six-row rating table starting with the quietest level; a sample of 0
     * must show 0. After teardown, reads must stop.
     */
    @Test
    public void noiseMeterShowsDecibelsAndTheRatingTableAndStopsOnLeaving() {
        AtomicInteger reads = new AtomicInteger();
        // A one-element array lets the anonymous source and the test share a mutable sample.
        short[] sample = {1000};
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInShortArray(short[] data, int offset, int size, boolean blocking) {
                Arrays.fill(data, offset, offset + size, sample[0]);
                reads.incrementAndGet();
                return size;
            }
        });
        Nature.clickTool(main, 3);
        ActivityController<NoiseDetection> controller = Nature.next(main, NoiseDetection.class);
        NoiseDetection noise = controller.get();
        TextView level = noise.findViewById(R.id.mote_noise_level);

        Nature.waitFor(() -> "60".equals(level.getText().toString()));
        Nature.waitFor(() -> noise.adapter.getItemCount() == 6);
        RatingInfo first = noise.adapter.getItem(0);
        assertEquals("很静", first.level);

        sample[0] = 0;
        Nature.waitFor(() -> "0".equals(level.getText().toString()));

        controller.pause().stop().destroy();
        // Passes once no read happens during a 60 ms window, showing the recording loop stopped
        // after destroy; if reads continue, waitFor times out.
        Nature.waitFor(() -> {
            int seen = reads.get();
            sleep(60);
            return seen == reads.get();
        });
    }

    /**
     * A rating row inflated with no model set must bind to empty text rather than fail.
     */
    @Test
    public void ratingRowBindsEmptyBeforeItsModelIsSet() {
        TextItemBaseBinding row = TextItemBaseBinding.inflate(main.getLayoutInflater());
        row.executePendingBindings();
        assertEquals("", row.textView.getText().toString());
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** The host's camera, as a device hands it out: each getParameters is a copy, kept only by setParameters. */
    @Implements(Camera.class)
    public static class DeviceCamera extends ShadowCamera {
        /**
         * Static so showPreview can reach the camera the app opened; each open overwrites it.
         */
        static Camera opened;
        @RealObject
        private Camera self;

        /**
         * Delegates to ShadowCamera.open and keeps the result for the tests.
         */
        @Implementation
        protected static Camera open(int id) {
            opened = ShadowCamera.open(id);
            return opened;
        }

        /**
         * Builds a new Parameters for this camera through its non-public constructor and copies
         * the shadow's current values via flatten and unflatten. Edits to the returned object
         * therefore leave the shadow's values unchanged until setParameters.
         */
        @Implementation
        @Override
        protected Camera.Parameters getParameters() {
            Camera.Parameters copy = ReflectionHelpers.callConstructor(Camera.Parameters.class,
                    ReflectionHelpers.ClassParameter.from(Camera.class, self));
            copy.unflatten(super.getParameters().flatten());
            return copy;
        }
    }
}
