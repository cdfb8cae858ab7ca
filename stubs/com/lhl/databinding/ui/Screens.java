// Stand-in for the com.lhl data-binding library: applies a screen's status-bar markers to its window.
package com.lhl.databinding.ui;

import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.lhl.screen.inter.FullScreen;
import com.lhl.screen.inter.NotScreenShot;
import com.lhl.screen.inter.StatusBarColor;
import com.lhl.screen.inter.StatusBarTextColorBlack;

final class Screens {
    private Screens() {
    }

    static void apply(Object screen, Window window) {
        View decor = window.getDecorView();
        int flags = decor.getSystemUiVisibility();
        if (screen instanceof FullScreen) {
            flags |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            window.setStatusBarColor(Color.TRANSPARENT);
        }
        if (screen instanceof StatusBarColor) {
            window.setStatusBarColor(((StatusBarColor) screen).statusBarColor());
        }
        if (screen instanceof StatusBarTextColorBlack) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
        if (screen instanceof NotScreenShot) {
            window.addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }
    }
}
