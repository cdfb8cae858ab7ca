package com.zaldelix.mote.utils;

import android.graphics.Typeface;
import android.widget.TextView;

/**
 * View looks that follow a selection state.
 */
public class ViewStateUtils {

    /**
     * Shows a tab label bold when selected is 1 and plain otherwise.
     */
    public static void onChangeIndex(TextView view, int selected) {
        view.setTypeface(Typeface.defaultFromStyle(selected == 1 ? Typeface.BOLD : Typeface.NORMAL));
    }
}
