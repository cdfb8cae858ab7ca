// Stand-in for the com.lhl screen library: a screen that paints the status bar in its own colour.
package com.lhl.screen.inter;

public interface StatusBarColor {
    int statusBarColor();
}
