// Stand-in for the com.lhl data-binding library's ShapeViewGroup: a plain frame for its children.
package com.lhl.databinding.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ShapeViewGroup extends FrameLayout {
    public ShapeViewGroup(Context context) {
        super(context);
    }

    public ShapeViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
