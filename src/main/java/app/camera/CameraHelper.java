/*
 * Chooses a camera index and opens it through the legacy Camera API. open resolves the requested
 * id with findCameraId and returns null instead of opening when no usable camera exists.
 */
package app.camera;

import android.hardware.Camera;
import android.util.Log;

public final class CameraHelper {

    public static final int NO_CAMERA = -1;
    private static final String TAG = "\u3131uw\u3156m\u3147\u3139gf\u3142ow\u3148q\u3142\u314a\u3132\u3161\u3163\u3141\u313c.\u3156\u3160\u3160m\u315bi\u3136\u3148\u313a\u314c\u3131\u313c\u315c\u3163\u3157\u314fo\u3155\u315c\u3153\u3147\u3147\u3140";

    private CameraHelper() {
    }

    public static int findCameraId(int cameraId) {
        int numberOfCameras = Camera.getNumberOfCameras();
        if (numberOfCameras == 0) {
            Log.w(TAG, "No cameras!");
            return NO_CAMERA;
        }
        // A negative id asks for automatic selection. An id of zero or above is explicit and is
        // only checked against the camera count.
        boolean explicit = cameraId >= 0;
        if (!explicit) {
            // Look for the first back-facing camera
            int i = 0;
            for (; i < numberOfCameras; i++) {
                Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
                Camera.getCameraInfo(i, cameraInfo);
                if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                    break;
                }
            }
            // If no camera faces back, the loop ends with i equal to the count, for example 2 with
            // two front cameras, and the final else falls back to camera 0.
            cameraId = i;
        }
        if (cameraId < numberOfCameras) {
            return cameraId;
        } else if (explicit) {
            // An explicit id past the end, for example 5 with two cameras, yields NO_CAMERA rather
            // than a substitute.
            return NO_CAMERA;
        } else {
            return 0;
        }
    }

    public static Camera open(int cameraId) {
        int index = findCameraId(cameraId);
        return index == NO_CAMERA ? null : Camera.open(index);
    }
}
