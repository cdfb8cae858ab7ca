package com.zaldelix.camera;

import android.content.Context;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.view.Surface;

import java.util.List;

/**
 * 将调用委托给Camera1Controller。
 * 相机打开后才把Surface和帧回调交给它。
 */
public class PreviewControllerProxy implements PreviewController, CameraOpenCallback {
    /**
     * Set true only by onCameraOpened, and false by onFailure and by each attach or open, whose
     * release closes the camera. While false, the surface is held here and frame callbacks are
     * not passed on.
     */
    private boolean ready = false;
    private PreviewController delegate;
    private Surface surface;
    /** The caller of open/attach, told of the result after this wrapper has noted it. */
    private CameraOpenCallback callback;
    public PreviewControllerProxy(Context context) {
        delegate = new Camera1Controller((context));
    }

    private boolean isCamera2Supported(Context context) {
        if(context == null) {
            return false;
        }
        boolean isSupported = false;
        try {
            CameraManager manager = ((CameraManager) context.getSystemService(Context.CAMERA_SERVICE));
            String[] cameraIds = manager.getCameraIdList();
            if(cameraIds.length != 0) {
                isSupported = true;
                for(String cameraId : cameraIds) {
                    if(cameraId == null || cameraId.trim().isEmpty()) {
                        isSupported = false;
                        break;
                    }
                    CameraCharacteristics characteristics = manager.getCameraCharacteristics(cameraId);
                    if(characteristics.get(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL) == CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_LEGACY) {
                        isSupported = false; // Legacy 的 Camera2，不在此范围内
                        break;
                    }
                }
            }
        } catch (Throwable ignored) {}
        return isSupported;
    }

    @Override
    public void setPreviewSize(int width, int height) {
        delegate.setPreviewSize(width, height);
    }

    @Override
    public void release() {
        delegate.release();
    }

    @Override
    public void onFailure() {
        ready = false;
        if (callback != null) callback.onFailure();
    }

    @Override
    public void setSurface(Surface surface) {
        // Stored on every call, so a surface given before opening is kept, and a later call
        // replaces it.
        this.surface = surface;
        if(ready) {
            delegate.setSurface(surface);
        }
    }

    @Override
    public void setSceneMode(int mode) {
        delegate.setSceneMode(mode);
    }

    @Override
    public void setFocusMode(int mode) {
        delegate.setFocusMode(mode);
    }

    @Override
    public void takePicture(FrameCallback callback, boolean restartPreview) {
        // Before the camera opens, no picture is taken and the callback is dropped rather than
        // stored.
        if(ready) {
            delegate.takePicture(callback, restartPreview);
        }
    }

    @Override
    public void onCameraOpened(PreviewController controller) {
        ready = true;
        // Hands over a surface held from an earlier setSurface. If none is held yet, the next
        // setSurface forwards directly because ready is now true.
        if(surface != null) {
            delegate.setSurface(surface);
        }
        if (callback != null) callback.onCameraOpened(this);
    }

    @Override
    public void setFlashMode(int mode) {
        delegate.setFlashMode(mode);
    }

    @Override
    public void attach(CameraOpenCallback callback) {
        // Releases any earlier session first, then attaches this wrapper so that ready follows the
        // delegate's open result; the caller hears of it from this wrapper.
        this.callback = callback;
        ready = false;
        delegate.release();
        delegate.attach(this);
    }

    @Override
    public void setPictureFormat(int mode) {
        delegate.setPictureFormat(mode);
    }

    @Override
    public void setPictureSize(int width, int height) {
        delegate.setPictureSize(width, height);
    }

    @Override
    public void setZoom(float factor) {
        delegate.setZoom(factor);
    }

    @Override
    public List<CameraSize> getSupportedSizes() {
        return delegate.getSupportedSizes();
    }

    @Override
    public void open(int type, CameraOpenCallback callback) {
        // Same order as attach: release, then open with this wrapper as the callback, which is
        // what sets ready.
        this.callback = callback;
        ready = false;
        delegate.release();
        delegate.open(type, this);
    }
}
