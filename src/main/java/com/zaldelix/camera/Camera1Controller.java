/*
 * Drives a device camera through the legacy android.hardware.Camera API behind the
 * PreviewController interface. open or attach picks a camera by facing, opens it, sets its display
 * orientation from the screen rotation and reports through a CameraOpenCallback. setSurface then
 * binds a preview Surface and starts preview. Each parameter setter reads the current
 * Camera.Parameters, changes one setting and writes them back, and takePicture hands JPEG bytes to
 * a FrameCallback. All of these share the single camera field, so they need a successful open or
 * attach first; release closes the camera and clears the field.
 */
package com.zaldelix.camera;

import android.content.Context;
import android.graphics.PixelFormat;
import android.hardware.Camera;
import android.util.Log;
import android.view.Surface;
import android.view.WindowManager;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

class Camera1Controller implements PreviewController {
    private static final String TAG = "Camera1";
    /**
     * Read only to get the default display's rotation when computing the preview orientation.
     */
    private WindowManager windowManager;
    /**
     * The opened camera, null before open or attach succeeds and after release; the parameter,
     * preview and capture methods all dereference it.
     */
    private Camera camera;

    /**
     * Facing of the last opened camera, or -1 before any open; attach skips cameras with this
     * facing, and -1 matches neither CAMERA_FACING_BACK nor CAMERA_FACING_FRONT, so a first attach
     * tries camera 0.
     */
    private int facing = -1;
    /**
     * Reflective handle to Camera.setPreviewSurface, resolved once when the class loads and shared
     * by all instances.
     */
    private static Method setPreviewSurfaceMethod;

    static {
        try {
            // Hidden Camera API that binds a Surface directly as the preview target
            setPreviewSurfaceMethod = Camera.class.getDeclaredMethod("setPreviewSurface", Surface.class);
            setPreviewSurfaceMethod.setAccessible(true);
        } catch (Exception ignored) {
            // A failed lookup is only printed and leaves the handle null; setSurface then fails
            // inside its own try block.
            ignored.printStackTrace();
        }
    }

    public Camera1Controller(Context context) {
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    }

    /**
     * Rotates the preview so it appears upright for the current screen rotation, and also resets
     * picture format and scene mode; camera must already be open, which open and attach ensure
     * just before calling it.
     */
    private void updateDisplayOrientation(Camera.CameraInfo cameraInfo) {
        int degrees = 0;

        // Maps the Surface rotation constant to degrees; an unlisted value leaves degrees at 0.
        switch (windowManager.getDefaultDisplay().getRotation()) {
            case Surface.ROTATION_0:
                degrees = 0;
                break;
            case Surface.ROTATION_90:
                degrees = 90;
                break;
            case Surface.ROTATION_180:
                degrees = 180;
                break;
            case Surface.ROTATION_270:
                degrees = 270;
        }
        int result;
        int val = cameraInfo.orientation;
        // 18 falls through to the final branch of setPictureFormat, selecting JPEG, and 0 selects
        // SCENE_MODE_AUTO, so each open starts from these two settings.
        setPictureFormat(18);
        setSceneMode(0);
        if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {

            // Front camera: add the screen rotation, then negate modulo 360 to undo the mirroring,
            // e.g. sensor 270 with screen 90 gives (270+90)%360=0, then (360-0)%360=0; sensor 270
            // with screen 0 gives 270, then 90.
            result = (val + degrees) % 360;
            result = (360 - result) % 360;
        } else {
            // Back camera: subtract the screen rotation, adding 360 first so the result never goes
            // negative, e.g. sensor 90 with screen 270 gives (90-270+360)%360=180.
            result = (val - degrees + 360) % 360;
        }
        camera.setDisplayOrientation(result);
    }

    /**
     * Returns the size whose width/height ratio is nearest to h/w, or null when the list is null
     * or empty; the dimensions themselves are not compared.
     */
    private Camera.Size chooseClosestSize(int w, int h, List<Camera.Size> sizes) {
        Camera.Size bestMatch = null;
        if (sizes != null && sizes.size() > 0) {
            float targetRatio = h * 1.0f / w;
            // ratioDiff holds the ratio of the current best match, seeded with 1000 so that, for
            // realistic ratios, the first size is taken.
            float ratioDiff = 1000f;
            Log.e(TAG, String.format("width:%d,height:%d", w, h));
            for (Camera.Size size : sizes) {
                float ratio = size.width * 1.0f / size.height;
                // The strict comparison keeps the earliest of several equal ratios; e.g. w=1080,
                // h=1920 gives a target of 1.78, so 1920x1080 (1.78) replaces 1280x960 (1.33).
                if (Math.abs(targetRatio - ratioDiff) > Math.abs(targetRatio - ratio)) {
                    ratioDiff = ratio;
                    bestMatch = size;
                }
                Log.d(TAG, String.format("width:%d,height:%d", size.width, size.height));
            }
        }
        return bestMatch;
    }

    /**
     * Set the preview image size.
     *
     * @param width  the preview width
     * @param height the preview height
     */
    @Override
    public void setPreviewSize(int width, int height) {
        Camera.Parameters params = camera.getParameters();
        Camera.Size bestMatch = chooseClosestSize(width, height, params.getSupportedPreviewSizes());
        // With no match the parameters are written back unchanged.
        if (bestMatch != null)
            params.setPreviewSize(bestMatch.width, bestMatch.height);
        camera.setParameters(params);
    }

    /**
     * Release this controller.
     */
    @Override
    public void release() {
        if (camera != null) {
            // Preview is stopped before the camera is released, and the field is cleared so a
            // second release does nothing.
            camera.stopPreview();
            camera.release();
            camera = null;
        }

    }

    /**
     * Set the preview display surface, to display the preview image.
     *
     * @param surface the preview display surface
     */
    @Override
    public void setSurface(Surface surface) {

        try {

            // Binds the Surface as the preview target through the reflective handle, then starts
            // preview; the empty preview callback receives each frame and discards it.
            setPreviewSurfaceMethod.invoke(camera, surface);
            camera.setPreviewCallback(new Camera.PreviewCallback() {
                @Override
                public void onPreviewFrame(byte[] data, Camera camera) {

                }
            });
            camera.startPreview();
        } catch (Exception e) {
            // Any failure here is only printed, so callers get no signal that preview did not
            // start.
            e.printStackTrace();
        }
    }

    @Override
    public void setSceneMode(int mode) {
        // Codes 0 to 15 select the listed scene modes; any other value, negatives included,
        // selects SCENE_MODE_HDR.
        Camera.Parameters parameters = camera.getParameters();
        if (mode == 0) {
            parameters.setSceneMode(Camera.Parameters.SCENE_MODE_AUTO);
        } else if (mode == 1) {
            parameters.setSceneMode(Camera.Parameters.SCENE_MODE_ACTION);
        } else if (mode == 2) {
            parameters.setSceneMode(Camera.Parameters.SCENE_MODE_PORTRAIT);
        } else if (mode == 3) {
            parameters.setSceneMode(Camera.Parameters.SCENE_MODE_LANDSCAPE);
        } else if (mode == 4) {
            parameters.setSceneMode(Camera.Parameters.SCENE_MODE_NIGHT);
        } else if (mode == 5) {
            parameters.setSceneMode(Camera.Parameters.SCENE_MODE_NIGHT_PORTRAIT);
        } else if (mode == 6) {
            parameters.setSceneMode(Camera.Parameters.SCENE_MODE_THEATRE);
        } else if (mode == 7) {
            parameters.setSceneMode(Camera.Parameters.SCENE_MODE_BEACH);
        } else if (mode == 8) {
            parameters.setSceneMode(Camera.Parameters.SCENE_MODE_SNOW);
        } else if (mode == 9) {
            parameters.setSceneMode(Camera.Parameters.SCENE_MODE_SUNSET);
        } else if (mode == 10) {
            parameters.setSceneMode(Camera.Parameters.SCENE_MODE_STEADYPHOTO);
        } else if (mode == 11) {
            parameters.setSceneMode(Camera.Parameters.SCENE_MODE_FIREWORKS);
        } else if (mode == 12) {
            parameters.setSceneMode(Camera.Parameters.SCENE_MODE_SPORTS);
        } else if (mode == 13) {
            parameters.setSceneMode(Camera.Parameters.SCENE_MODE_PARTY);
        } else if (mode == 14) {
            parameters.setSceneMode(Camera.Parameters.SCENE_MODE_CANDLELIGHT);
        } else if (mode == 15) {
            parameters.setSceneMode(Camera.Parameters.SCENE_MODE_BARCODE);
        } else {
            parameters.setSceneMode(Camera.Parameters.SCENE_MODE_HDR);
        }
        camera.setParameters(parameters);
    }

    @Override
    public void setFocusMode(int mode) {
        // Codes 0 to 5 select the listed focus modes; any other value selects
        // FOCUS_MODE_CONTINUOUS_PICTURE.
        Camera.Parameters parameters = camera.getParameters();
        if (mode == 0) {
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
        } else if (mode == 1) {
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_INFINITY);
        } else if (mode == 2) {
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_MACRO);
        } else if (mode == 3) {
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_FIXED);
        } else if (mode == 4) {
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_EDOF);
        } else if (mode == 5) {
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO);
        } else {
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
        }
        camera.setParameters(parameters);
    }

    @Override
    public void takePicture(FrameCallback frameCallback, boolean restart) {
        // Only the JPEG stage does work; the shutter, raw and postview callbacks are empty.
        camera.takePicture(/*shutter*/ new Camera.ShutterCallback() { // 快门按下的时候onShutter()
            @Override
            public void onShutter() {

            }
        }, /*raw*/ new Camera.PictureCallback() { // 拍摄的未压缩原数据的回调,可以为null
            @Override
            public void onPictureTaken(byte[] data, Camera camera) {

            }
        }, /*postview*/ new Camera.PictureCallback() {
            @Override
            public void onPictureTaken(byte[] data, Camera camera) {

            }
        }, /*jpeg*/ new Camera.PictureCallback() { // 对jpeg图像数据的回调,最重要的一个回调
            @Override
            public void onPictureTaken(byte[] data, Camera camera) {
                // JPEG bytes go to frameCallback only if one was given.
                if (frameCallback != null)
                    frameCallback.onFrame(data);
                if (restart) {
                    // The camera stops preview after a capture, so restart starts it again; the
                    // outer instance is named because the callback's camera parameter shadows the
                    // field.
                    Camera1Controller.this.camera.startPreview();
                }
            }
        });

    }

    @Override
    public void setFlashMode(int mode) {
        // Codes 0 to 3 select off, auto, on and red-eye; any other value selects FLASH_MODE_TORCH.
        Camera.Parameters parameters = camera.getParameters();
        if (mode == 0) {
            parameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
        } else if (mode == 1) {
            parameters.setFlashMode(Camera.Parameters.FLASH_MODE_AUTO);
        } else if (mode == 2) {
            parameters.setFlashMode(Camera.Parameters.FLASH_MODE_ON);
        } else if (mode == 3) {
            parameters.setFlashMode(Camera.Parameters.FLASH_MODE_RED_EYE);
        } else {
            parameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
        }
        camera.setParameters(parameters);
    }

    @Override
    public void attach(CameraOpenCallback callback) {
        int count = Camera.getNumberOfCameras();

        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
        // Opens the first camera whose facing differs from the current one, which switches between
        // front and back.
        for (int i = 0; i < count; i++) {
            Camera.getCameraInfo(i, cameraInfo);
            if (cameraInfo.facing == facing)
                continue;
            try {
                camera = Camera.open(i);
                // Facing is recorded only after Camera.open succeeds, and the loop stops at the
                // first success.
                facing = cameraInfo.facing;
                updateDisplayOrientation(cameraInfo);
                if (callback != null) {
                    callback.onCameraOpened(this);
                }
                break;
            } catch (Exception ignored) {
                ignored.printStackTrace();
                // On failure the controller is released, onFailure is reported and the loop moves
                // on, so onFailure can come before a later onCameraOpened; if no camera qualifies,
                // neither callback runs.
                release();
                if (callback != null)
                    callback.onFailure();
            }
        }

    }

    @Override
    public void setPictureFormat(int mode) {
        // Codes 0 to 17 pick the listed PixelFormat constants; any other value, such as the 18
        // used when a camera opens, selects JPEG.
        Camera.Parameters parameters = camera.getParameters();
        if (mode == 0) {
            parameters.setPictureFormat(PixelFormat.TRANSLUCENT);
        } else if (mode == 1) {
            parameters.setPictureFormat(PixelFormat.TRANSPARENT);
        } else if (mode == 2) {
            parameters.setPictureFormat(PixelFormat.OPAQUE);
        } else if (mode == 3) {
            parameters.setPictureFormat(PixelFormat.RGBA_8888);
        } else if (mode == 4) {
            parameters.setPictureFormat(PixelFormat.RGBX_8888);
        } else if (mode == 5) {
            parameters.setPictureFormat(PixelFormat.RGB_888);
        } else if (mode == 6) {
            parameters.setPictureFormat(PixelFormat.RGB_565);
        } else if (mode == 7) {
            parameters.setPictureFormat(PixelFormat.RGBA_5551);
        } else if (mode == 8) {
            parameters.setPictureFormat(PixelFormat.RGBA_4444);
        } else if (mode == 9) {
            parameters.setPictureFormat(PixelFormat.A_8);
        } else if (mode == 10) {
            parameters.setPictureFormat(PixelFormat.L_8);
        } else if (mode == 11) {
            parameters.setPictureFormat(PixelFormat.LA_88);
        } else if (mode == 12) {
            parameters.setPictureFormat(PixelFormat.RGB_332);
        } else if (mode == 13) {
            parameters.setPictureFormat(PixelFormat.YCbCr_422_SP);
        } else if (mode == 14) {
            parameters.setPictureFormat(PixelFormat.YCbCr_420_SP);
        } else if (mode == 15) {
            parameters.setPictureFormat(PixelFormat.YCbCr_422_I);
        } else if (mode == 16) {
            parameters.setPictureFormat(PixelFormat.RGBA_F16);
        } else if (mode == 17) {
            parameters.setPictureFormat(PixelFormat.RGBA_1010102);
        } else {
            parameters.setPictureFormat(PixelFormat.JPEG);
        }
        camera.setParameters(parameters);
    }

    @Override
    public void setPictureSize(int w, int h) {
        Camera.Parameters params = camera.getParameters();
        // Uses the same aspect-ratio match as setPreviewSize, but over supported picture sizes.
        Camera.Size bestMatch = chooseClosestSize(w, h, params.getSupportedPictureSizes());
        if (bestMatch != null)
            params.setPictureSize(bestMatch.width, bestMatch.height);
        camera.setParameters(params);
    }

    @Override
    public void setZoom(float scale) {
        Camera.Parameters parameters = camera.getParameters();
        // The scale is multiplied by 10 and truncated to a zoom index, e.g. 1.5 gives 15 and 0.29
        // gives 2.
        parameters.setZoom(((int) (scale * 10)));
        camera.setParameters(parameters);
    }

    @Override
    public List<CameraSize> getSupportedSizes() {
        // Returns picture sizes, not preview sizes, copied in the camera's order into CameraSize
        // values.
        List<Camera.Size> sizes = camera.getParameters().getSupportedPictureSizes();
        List<CameraSize> list = new ArrayList<>(sizes.size());
        for (Camera.Size size : sizes) {
            list.add(new CameraSize(size.width, size.height));
        }
        return list;
    }

    @Override
    public void open(int facing, CameraOpenCallback callback) {
        // 0 selects the front camera; any other value selects the back camera.
        int type = facing == 0 ? Camera.CameraInfo.CAMERA_FACING_FRONT : Camera.CameraInfo.CAMERA_FACING_BACK;
        int count = Camera.getNumberOfCameras();
        Log.d(TAG, String.format("相机数量%d", count));
        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
        for (int i = 0; i < count; i++) {
            Camera.getCameraInfo(i, cameraInfo);
            // Only cameras with the requested facing are tried; after a failure onFailure is
            // reported and the next matching camera is tried, and with no match neither callback
            // runs.
            if (cameraInfo.facing == type) {
                try {
                    camera = Camera.open(i);
                    this.facing = type;
                    updateDisplayOrientation(cameraInfo);
                    if (callback != null) {
                        callback.onCameraOpened(this);
                    }
                    break;
                } catch (Exception ignored) {
                    ignored.printStackTrace();
                    release();
                    if (callback != null)
                        callback.onFailure();
                }
            }
        }
    }
}
