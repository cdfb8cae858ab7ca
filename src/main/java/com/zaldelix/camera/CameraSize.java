package com.zaldelix.camera;

/**
 * A width and height in pixels, as the camera reports its supported sizes.
 */
public class CameraSize {
    public final int width;
    public final int height;

    public CameraSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
