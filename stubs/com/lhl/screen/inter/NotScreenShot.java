// Stand-in for the com.lhl screen library: a screen whose content may not be captured (FLAG_SECURE).
package com.lhl.screen.inter;

public interface NotScreenShot {
}
