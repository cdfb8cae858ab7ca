/*
 * A half-circle protractor view. At construction it builds tick marks for 1 to 179 degrees, and
 * each measure pass places them on a circle centred at the middle of the left edge. Drawing
 * strokes the circle, each tick with its label, and then a pointer once the user has touched.
 * Touch positions become an angle that drives the pointer and is reported to an optional listener.
 */
package com.zaldelix.mote.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 量角器
 */
public class GonioView extends View {

    public GonioView(Context context) {
        super(context);
        initView();
    }

    public GonioView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        textPaint = new TextPaint();
        textPaint.setAntiAlias(true);
        textPaint.setStrokeWidth(10f);
        textPaint.setColor(Color.parseColor("#62A0F8"));
        textPaint.setTextSize(50f);
        textPaint.setLetterSpacing(0.1f);

        // The tick list is built after the paint is set up, because label widths are measured with
        // this paint's text size.
        circlePath = new Path();

        buildTicks();
    }

    private TextPaint textPaint;
    //角度文字的距离y
    private float textY = 150;
    private float radius;//半径
    private int width, height;//组件宽高

    /**
     * 刻度长度
     */
    private float tickLength = 100f;
    //如果param值被修改，均需要重新生成数据集UI方法
    private List<Tick> ticks = new ArrayList<>();

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        width = getMeasuredWidth();
        height = getMeasuredHeight();

        // The radius is half the height, cut to the width so the right half of the circle fits.
        // Height is an int, so the halving truncates.
        radius = height / 2;
        if (radius > width) {
            radius = width;
        }
        circlePath.reset();
        circlePath.addCircle(0f, height / 2, radius, Path.Direction.CW);
        for (Tick tick : ticks) {
            // Degree 0 lands at the top and 90 at the far right. For example, with radius 200 and
            // height 400, tick 90 gets x=200 and y=200.
            tick.x = (float) (radius * Math.sin(tick.degree * Math.PI / 180));
            tick.y = (float) (height / 2) - (float) (radius * Math.cos(tick.degree * Math.PI / 180));
        }
    }

    private Path circlePath;
    private double angle = -1;
    private int ARC_ANGLE = 180;

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        drawBorder(canvas);
        for (Tick tick : ticks) {
            canvas.save();
            canvas.translate(tick.x, tick.y);
            // Rotating by the tick's degree makes the line drawn along +y point toward the centre.
            // The label is centred on that same axis, textY inward.
            canvas.rotate(tick.degree);
            canvas.drawLine(0, 0, 0, tick.length, textPaint);

            if (!TextUtils.isEmpty(tick.label)) {
                canvas.drawText(tick.label, tick.labelX, textY, textPaint);
            }

            canvas.restore();
        }

        //绘制指针
        if (angle < 0) {
            return;
        }
        canvas.save();
        canvas.translate(0, height / 2);
        canvas.rotate((float) angle);
        canvas.drawLine(0, 0, 0, radius, textPaint);
        canvas.restore();
    }

    private void drawBorder(Canvas canvas) {
        textPaint.setStyle(Paint.Style.STROKE);
        canvas.drawPath(circlePath, textPaint);
    }

    private void updateAngle(float x, float y) {
        float dy = y - height / 2;
        // atan gives -90 to 90, so the pointer rotation is 180 to 360. A touch straight right of
        // the centre (dy=0) gives 270, which points the pointer right.
        angle = Math.toDegrees(Math.atan(dy / x)) + ARC_ANGLE + 90;

        if (listener != null) {
            // Subtracting ARC_ANGLE lines the reported value up with the tick degrees: the
            // right-hand touch reports 90 and one near the top reports about 0. The cast truncates
            // before the subtraction.
            listener.onAngleChanged((int) angle - ARC_ANGLE);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (MotionEvent.ACTION_DOWN == event.getAction()) {
            updateAngle(event.getX(), event.getY());
            invalidate();
            return true;
        }
        if (MotionEvent.ACTION_MOVE == event.getAction()) {
            updateAngle(event.getX(), event.getY());
            invalidate();
            return true;
        }
        // Returning true for every action keeps MOVE events coming after DOWN.
        return true;
    }

    private void buildTicks() {

        Rect rect = new Rect();
        // With ARC_ANGLE at 180 this builds 179 ticks. Multiples of 10 get the full length of 100
        // and a centred label, other multiples of 5 get 50, and the rest get 33.
        for (int i = 1; i < ARC_ANGLE; i++) {
            Tick tick = new Tick();
            if (i % 10 == 0) {
                tick.length = (int) tickLength;
            } else if (i % 5 == 0) {
                tick.length = (int) (tickLength / 2);
            } else {
                tick.length = (int) (tickLength / 3);
            }
            tick.degree = i;
            if (i % 10 == 0) {
                tick.label = String.valueOf(i);
                textPaint.getTextBounds(tick.label, 0, tick.label.length(), rect);
                tick.labelX = -rect.width() * 0.5f;
            }
            ticks.add(tick);
        }
    }

    /**
     * x and y stay 0 until the first onMeasure fills them in.
     */
    private class Tick {
        float x;
        float y;
        int length;
        int degree;
        String label = "";
        float labelX = 0f;
    }

    private OnAngleChangeListener listener;

    /**
     * A null listener is allowed; angle changes are then simply not reported.
     */
    public void setOnAngleChangeListener(OnAngleChangeListener listener) {
        this.listener = listener;
    }

    public interface OnAngleChangeListener {
        void onAngleChanged(int angle);
    }
}
