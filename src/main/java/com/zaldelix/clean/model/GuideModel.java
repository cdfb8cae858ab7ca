package com.zaldelix.clean.model;

/**
 * One scan step; isVisible turns true once the step is done.
 */
public class GuideModel {
    public String imagePath;
    public boolean isVisible;
}
