package com.zaldelix.clean.utils;

import com.lhl.image.transform.ITransform;

/**
 * The image-loading changes the list rows apply: thumbnails fill their view, cropped from the centre.
 */
public class ImageTransforms {
    public static final ITransform DEFAULT = options -> options.centerCrop();
}
