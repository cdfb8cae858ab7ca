// Stand-in for the com.lhl utils library: the app's cache folder and the image entry type it lists.
package com.lhl.utils;

import android.content.Context;

import java.io.File;

public class AndroidFileUtil {
    public static File getCacheDir(Context context) {
        return context.getCacheDir();
    }

    public static class ImageInfo {
        public String path;
        public long size;
    }
}
