/*
 * Shows a camera preview in a SurfaceView, driving it through a PreviewControllerProxy. The
 * controller is created when the view is attached to a window. When the surface is created, the
 * back camera is opened and given that surface, and the controller is released on detach.
 */
package com.zaldelix.camera;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import androidx.annotation.NonNull;

public class CameraView extends SurfaceView {
    /**
     * Created in onAttachedToWindow and released in onDetachedFromWindow; it is null before the
     * first attach, so setZoom and the surface callback need the view attached.
     */
    private PreviewController camera;

    public void setController(CameraController controller) {
        this.controller = controller;
    }

    private CameraController controller;

    private void initCallbacks() {
        getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(@NonNull SurfaceHolder holder) {

                // Opens the back camera and binds this holder's surface; setSurface is called as
                // soon as open returns rather than from onCameraOpened.
                camera.open(PreviewController.OPEN_BACK, new CameraOpenCallback() {
                    @Override
                    public void onCameraOpened(PreviewController controller) {

                    }

                    @Override
                    public void onFailure() {

                    }
                });
                camera.setSurface(holder.getSurface());
            }

            @Override
            public void surfaceChanged(@NonNull SurfaceHolder holder, int format, int width, int height) {

            }

            @Override
            public void surfaceDestroyed(@NonNull SurfaceHolder holder) {

            }
        });
    }

    public CameraView(Context context) {
        super(context);
        initCallbacks();
    }

    public CameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initCallbacks();
    }

    public CameraView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initCallbacks();
    }

    public CameraView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initCallbacks();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        camera = new PreviewControllerProxy(getContext());
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        camera.release();
    }

    public void setZoom(float scale) {
        camera.setZoom(scale);
    }

    public interface CameraController {
        void onSuccess();

        void onFailure();
    }
}
