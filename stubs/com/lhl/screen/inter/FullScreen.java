// Stand-in for the com.lhl screen library: a screen that draws under a transparent status bar.
package com.lhl.screen.inter;

public interface FullScreen {
}
