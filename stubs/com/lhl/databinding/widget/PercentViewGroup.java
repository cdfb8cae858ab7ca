// Stand-in for the com.lhl data-binding library's PercentViewGroup: a plain frame for its children.
package com.lhl.databinding.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class PercentViewGroup extends FrameLayout {
    public PercentViewGroup(Context context) {
        super(context);
    }

    public PercentViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
