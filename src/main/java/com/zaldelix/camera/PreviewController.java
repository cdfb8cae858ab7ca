package com.zaldelix.camera;

import android.view.Surface;

import java.util.List;

/**
 * 预览控制器
 */
public interface PreviewController {
    /**
     * Values are distinct only within a group and repeat across groups. For example, 3 is
     * STATE_CLOSING, SCENE_NIGHT, ORIENTATION_270 and STATUS_ERROR, so a bare int does not tell
     * which group it belongs to.
     */
    int PARAM_BRIGHTNESS = 5;
    int PARAM_CONTRAST = 4;
    int PARAM_SATURATION = 10;
    int PARAM_SHARPNESS = 11;
    int STATE_IDLE = 0;
    int STATE_READY = 1;
    int STATE_OPENING = 2;
    int STATE_CLOSING = 3;

    int LIMIT_FPS_MAX = 15;

    int FLAG_AUTO_FOCUS = 8;

    int FLAG_CONTINUOUS = 2;

    int MODE_NIGHT_UPLOAD = 6;
    int MODE_VIDEO = 2;
    int MODE_PORTRAIT = 16;
    int MODE_NIGHT = 13;
    int MODE_BURST = 7;
    int MODE_PHOTO = 1;

    int SCENE_AUTO = 0;
    int SCENE_NIGHT = 3;
    int SCENE_PORTRAIT = 4;
    int ZOOM_LEVEL_LOW = 12;

    int ZOOM_LEVEL_HIGH = 8;
    int WHITE_BALANCE_AUTO = 1;
    int WHITE_BALANCE_OFF = 0;
    int FORMAT_YUV = 11;
    int FORMAT_NONE = 0;
    int ACTION_FRAME_READY = 7;
    int OPEN_BACK = 1;
    int ACTION_START = 2;
    int ACTION_STOP = 12;
    /**
     * Both ACTION_RESUME and ACTION_START are 2, so a check against one also matches the other.
     */
    int ACTION_RESUME = 2;
    int ACTION_PAUSE = 14;
    int SIZE_SMALL = 4;
    int SIZE_MEDIUM = 6;
    int SIZE_LARGE = 9;
    int FPS_LIMIT = 9;
    int FOCUS_MODE_MACRO = 15;
    int FOCUS_AUTO = 5;
    int FOCUS_FIXED = 14;
    int FLASH_MODE_ON = 1;
    int FLASH_MODE_TORCH = 4;
    int EXPOSURE_MIN = 17;
    int EXPOSURE_MAX = 18;
    int ROTATION_90 = 6;
    int ORIENTATION_270 = 3;
    int STATUS_ERROR = 3;
    int STATUS_RUNNING = 5;
    int ERROR_NONE = 0;
    int ERROR_CAMERA_IN_USE = 10;
    int ERROR_DISCONNECTED = 16;
    int ERROR_TIMEOUT = 13;

    /**
     * Set the frame size for preview.
     *
     * @param width  預覽幀的寬
     * @param height 預覽幀的高
     */
    void setPreviewSize(int width, int height);

    /**
     * PreviewControllerProxy calls this before every attach and open, including the first, so it
     * must be accepted when nothing is open.
     */
    void release();

    /**
     * 设置预览surface
     *
     * @param surface Surface对象
     */
    void setSurface(Surface surface);

    /**
     * 设置场景模式
     */
    void setSceneMode(int mode);

    /**
     * Set the focus mode.
     */
    void setFocusMode(int mode);

    /**
     * Set the picture format.
     */
    void setPictureFormat(int mode);

    /**
     * Sets the picture size closest in aspect ratio to the given one.
     */
    void setPictureSize(int width, int height);

    /**
     * Sets the camera zoom level.
     */
    void setZoom(float factor);

    /**
     * Takes a picture and passes its JPEG data to the callback.
     *
     * @param callback 回调
     */
    void takePicture(final FrameCallback callback, final boolean restartPreview);

    /**
     * 设置闪光模式
     */
    void setFlashMode(int mode);

    /**
     * @param callback 开启回调
     */
    void attach(CameraOpenCallback callback);

    /**
     * @return 支持的尺寸
     */
    List<CameraSize> getSupportedSizes();

    /**
     * Set up the camera with the specified type
     */
    void open(int type, CameraOpenCallback callback);

    /**
     * Receives a picture as a byte array. Through PreviewControllerProxy a picture is taken only
     * after the camera has opened.
     */
    interface FrameCallback {
        /**
         * Called with the data of a frame.
         *
         * @param frameData the contents of the frame
         */
        void onFrame(byte[] frameData);

    }
}
