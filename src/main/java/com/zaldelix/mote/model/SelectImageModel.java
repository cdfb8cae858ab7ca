package com.zaldelix.mote.model;

/**
 * One folder (MediaStore bucket) of the picker's folder list: its id (-1 for "all images"), name,
 * cover image, image count and whether it is the folder shown.
 */
public class SelectImageModel {
    public int bucketId;
    public String bucketName;
    public String path;
    public int count;
    public boolean checked;
}
