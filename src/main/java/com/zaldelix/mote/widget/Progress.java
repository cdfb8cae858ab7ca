package com.zaldelix.mote.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 分贝仪表盘: a 270-degree arc whose coloured part shows the level, 0 to 100 percent.
 */
public class Progress extends View {
    private static final float START_ANGLE = 135f;
    private static final float SWEEP_ANGLE = 270f;
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint levelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcBounds = new RectF();
    private int level;

    public Progress(Context context) {
        this(context, null);
    }

    public Progress(Context context, AttributeSet attrs) {
        super(context, attrs);
        float stroke = 12 * getResources().getDisplayMetrics().density;
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(stroke);
        trackPaint.setStrokeCap(Paint.Cap.ROUND);
        trackPaint.setColor(Color.parseColor("#E3E8F0"));
        levelPaint.setStyle(Paint.Style.STROKE);
        levelPaint.setStrokeWidth(stroke);
        levelPaint.setStrokeCap(Paint.Cap.ROUND);
        levelPaint.setColor(Color.parseColor("#1F8AFF"));
    }

    /**
     * Sets the shown level in percent; values outside 0..100 are held at the nearest end.
     */
    public void setLevel(int percent) {
        int value = Math.max(0, Math.min(100, percent));
        if (value != level) {
            level = value;
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float inset = trackPaint.getStrokeWidth() / 2;
        float size = Math.min(getWidth(), getHeight());
        float left = (getWidth() - size) / 2 + inset;
        float top = (getHeight() - size) / 2 + inset;
        arcBounds.set(left, top, left + size - 2 * inset, top + size - 2 * inset);
        canvas.drawArc(arcBounds, START_ANGLE, SWEEP_ANGLE, false, trackPaint);
        if (level > 0) {
            canvas.drawArc(arcBounds, START_ANGLE, SWEEP_ANGLE * level / 100f, false, levelPaint);
        }
    }
}
