// Stand-in for the com.lhl screen library: screen sizes and dp/px conversion from the display metrics.
package com.lhl.screen;

import android.content.res.Resources;
import android.util.DisplayMetrics;

public class ScreenManager {
    private static DisplayMetrics metrics() {
        return Resources.getSystem().getDisplayMetrics();
    }

    public static int getWindowWidth() {
        return metrics().widthPixels;
    }

    public static int getWindowHeight() {
        return metrics().heightPixels;
    }

    public static int getStatusBarHeight() {
        Resources resources = Resources.getSystem();
        int id = resources.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }

    public static int px2dip(int px) {
        return (int) (px / metrics().density + 0.5f);
    }

    public static int dip2px(float dip) {
        return (int) (dip * metrics().density + 0.5f);
    }
}
