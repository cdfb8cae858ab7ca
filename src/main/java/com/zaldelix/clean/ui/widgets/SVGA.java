package com.zaldelix.clean.ui.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for the SVGA animation player view (the player can't be had): it plays nothing and
 * shows a plain placeholder circle while an animation asset is set.
 */
public class SVGA extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String asset;

    public SVGA(Context context) {
        this(context, null);
    }

    public SVGA(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.parseColor("#801ACF83"));
    }

    /** Sets the animation of the given assets file on the view. */
    public static void loadAsset(SVGA view, String name) {
        view.asset = name;
        view.setContentDescription(name);
        view.invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (asset != null) {
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, paint);
        }
    }
}
