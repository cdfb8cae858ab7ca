/*
 * Tells the caller whether a camera opened, handing back the controller that opened it.
 */
package com.zaldelix.camera;

public interface CameraOpenCallback {
    void onCameraOpened(PreviewController controller);

    void onFailure();
}
