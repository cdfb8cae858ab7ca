/*
 * Plain holder that SelectScreen fills once per found screenshot; checked starts false.
 */
package com.zaldelix.clean.model;

/**
 * One selectable screenshot.
 */
public class ScreenInfo {
    public String path;
    public long size;
    public boolean checked;
}
