/*
 * Plain holder that SelectPhoto fills once per found image; checked starts false.
 */
package com.zaldelix.clean.model;

/**
 * One selectable photo.
 */
public class PhotoInfo {
    public String path;
    public long size;
    public boolean checked;
}
