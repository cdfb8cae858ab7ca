package com.zaldelix.clean.model;

import android.graphics.Bitmap;

/**
 * One video with its thumbnail.
 */
public class VideoInfo {
    public String path;
    public long size;
    public Bitmap bitmap;
    public boolean checked;
}
