// Stand-in for the com.lhl screen library: a screen whose status bar uses dark text and icons.
package com.lhl.screen.inter;

public interface StatusBarTextColorBlack {
}
