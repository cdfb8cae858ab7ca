/*
 * A RelativeLayout that plays an animation resource every time its visibility is set: the float-in
 * animation for VISIBLE and the float-out animation for GONE. The visibility change itself is
 * always applied first through the superclass, so callers use setVisibility as usual.
 */
package com.zaldelix.mote.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalrovan.tool.R;

/**
 * 支持动画效果（visibility）
 */
public class FloatRelativeLayout extends RelativeLayout {
    public FloatRelativeLayout(@NonNull Context context) {
        super(context);
    }

    public FloatRelativeLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public FloatRelativeLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);

        // The animation is reloaded and restarted on every call, even when the visibility is
        // unchanged. INVISIBLE matches neither branch, so it hides the view with no animation.
        if (visibility == VISIBLE) {
            Animation alphaAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.relativelayout_float_in);
            startAnimation(alphaAnimation);
        } else if (visibility == GONE) {
            Animation alphaAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.relativelayout_float_out);
            startAnimation(alphaAnimation);
        }
    }
}
