package com.zaldelix.clean;

/**
 * Binding variable ids of the clean splash and video-cleaning screens.
 */
public class BindingIds {
    public static final int splash = BR.activity;
    public static final int state = BR.activity;
}
