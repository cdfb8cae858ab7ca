/*
 * Draws a circular gauge: the canvas is clipped to a circle, and a gradient-filled wave whose
 * height follows progress scrolls inside it, under a ring, a centred number with a percent sign
 * and two text lines. onMeasure makes the view square and sets the centre that every draw helper
 * reads. Each onDraw, while both animation flags are true, raises progress by one toward
 * targetProgress and switches to the highlight colours once progress reaches 50. It also notifies
 * the listener through a posted runnable and schedules the next redraw, so the redraw itself
 * drives the animation. Attributes and paints are read and built once, from the constructor.
 */
package com.zaldelix.clean.ui.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.zaldelix.clean.ResourceIds;
import com.lhl.dp.R;

/**
 * 水波图
 */
public class WaveView extends View {

    /**
     * Horizontal half-span of one curve segment. Each quadTo in drawWave covers 2 * waveStep, so
     * one full crest-and-trough period is 4 * waveStep, or 640 px with this value.
     */
    private int waveStep = 160;
    /**
     * Pixels the wave start moves per frame, 40 with the default step. Sixteen frames carry it
     * through exactly one 640 px period.
     */
    private int scrollSpeed = waveStep / 4;

    /**
     * Value currently drawn as the number and used for the water level. setProgress keeps explicit
     * values within 0 to 100.
     */
    private int progress = 0;
    /**
     * Milliseconds between animation frames, passed to postDelayed in onDraw.
     */
    private int refreshDelay = 150;
    /**
     * Both this flag and running must be true for onDraw to step progress and reschedule itself;
     * pause and resume only toggle running.
     */
    private boolean animationEnabled = true;
    private boolean running = true;
    /** The one pending redraw of the loop; an extra invalidate replaces it rather than starting a second loop. */
    private final Runnable refresh = this::invalidate;

    /**
     * Set equal to each other in onMeasure, so the drawing area is always a square.
     */
    private int viewWidth;
    private int viewHeight;
    private int waveAmplitude = 40;

    /**
     * Both equal half the side, and centerX also serves as the clip radius, giving a circle
     * inscribed in the square.
     */
    private int centerX;
    private int centerY;
    /**
     * onDraw only ever moves progress upward toward this value, one unit per frame.
     */
    private int targetProgress = 0;
    private String label = "";

    private int backgroundColor;
    private int strokeWidth;
    private int valueColor;
    private int percentColor;
    private int unitColor;
    private int subtitleColor;
    private int fillTopColor;
    private int fillBottomColor;
    /**
     * Extent of both gradients. Beyond it the MIRROR tile mode reflects the colours rather than
     * clamping them.
     */
    private int waveSize;
    private int strokeStartColor;
    private int strokeEndColor;

    /**
     * Alternate colour set that replaces the base one once animated progress reaches 50.
     */
    private int highlightUnitColor;
    private int highlightLabelColor;
    private int highlightFillTop;
    private int highlightFillBottom;
    private int highlightWaveSize;
    private int highlightStrokeStart;
    private int highlightStrokeEnd;

    private Paint backgroundPaint;
    private Paint strokePaint;
    private Paint fillPaint;
    private Paint percentPaint;
    private Paint numberPaint;
    private Paint labelPaint;
    private Paint usedLabelPaint;
    private LinearGradient fillGradient;
    private LinearGradient strokeGradient;

    private ProgressListener progressListener;
    /**
     * Reused for every frame and reset after drawing, so no path segments accumulate between
     * frames.
     */
    private Path wavePath;
    /**
     * x is the current scroll offset of the wave start, always between -4 * waveStep and 0; y is
     * the water line for the current frame.
     */
    private Point wavePoint;
    private boolean started = false;

    public WaveView(Context context) {
        this(context, null);
    }

    public WaveView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WaveView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs, defStyleAttr);
    }


    /**
     * 初始化要用的属性
     *
     * @param context      上下文对象
     * @param attrs        属性
     * @param defStyleAttr 默认风格
     */
    private void initAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        // Each read below falls back to its hard-coded default when the layout does not set the
        // attribute.
        TypedArray tArray = context.obtainStyledAttributes(attrs, ResourceIds.Styleable.WaveView, defStyleAttr, 0);
        if (tArray != null) {
            backgroundColor = tArray.getColor(ResourceIds.Styleable.backgroundColor, Color.WHITE);
            valueColor = tArray.getColor(ResourceIds.Styleable.valueColor, Color.BLACK);
            percentColor = tArray.getColor(ResourceIds.Styleable.percentColor, Color.BLACK);
            strokeWidth = tArray.getDimensionPixelSize(ResourceIds.Styleable.strokeWidth, getResources().getDimensionPixelSize(R.dimen.dp_6));
            waveAmplitude = tArray.getDimensionPixelSize(ResourceIds.Styleable.waveAmplitude, getResources().getDimensionPixelSize(R.dimen.dp_14));

            unitColor = tArray.getColor(ResourceIds.Styleable.unitColor, Color.parseColor("#969699"));
            subtitleColor = tArray.getColor(ResourceIds.Styleable.subtitleColor, Color.parseColor("#1ACF83"));
            waveSize = tArray.getDimensionPixelSize(ResourceIds.Styleable.waveSize, getResources().getDimensionPixelSize(R.dimen.dp_224));
            fillTopColor = tArray.getColor(ResourceIds.Styleable.fillTopColor, Color.parseColor("#3319C890"));
            fillBottomColor = tArray.getColor(ResourceIds.Styleable.fillBottomColor, Color.parseColor("#33C9F5FF"));
            strokeStartColor = tArray.getColor(ResourceIds.Styleable.strokeStartColor, Color.parseColor("#ff1acf83"));
            strokeEndColor = tArray.getColor(ResourceIds.Styleable.strokeEndColor, Color.parseColor("#ff18aaca"));

            highlightUnitColor = tArray.getColor(ResourceIds.Styleable.highlightUnitColor, Color.parseColor("#969699"));
            highlightLabelColor = tArray.getColor(ResourceIds.Styleable.highlightLabelColor, Color.parseColor("#FA611B"));
            highlightFillTop = tArray.getColor(ResourceIds.Styleable.highlightFillTop, Color.parseColor("#33FF712F"));
            highlightFillBottom = tArray.getColor(ResourceIds.Styleable.highlightFillBottom, Color.parseColor("#33FFE1A5"));
            highlightWaveSize = tArray.getDimensionPixelSize(ResourceIds.Styleable.highlightWaveSize, getResources().getDimensionPixelSize(R.dimen.dp_224));
            highlightStrokeStart = tArray.getColor(ResourceIds.Styleable.highlightStrokeStart, Color.parseColor("#FFB214"));
            highlightStrokeEnd = tArray.getColor(ResourceIds.Styleable.highlightStrokeEnd, Color.parseColor("#FA611B"));

            // Recycled only after every attribute has been read, since the array is unusable
            // afterwards.
            tArray.recycle();
        }

        wavePath = new Path();

        backgroundPaint = new Paint();
        backgroundPaint.setStyle(Paint.Style.FILL);
        backgroundPaint.setAntiAlias(true);
        backgroundPaint.setColor(backgroundColor);

        fillPaint = new Paint();
        fillPaint.setAntiAlias(true);
        fillPaint.setStyle(Paint.Style.FILL);
        // Vertical gradient from y = 0 down to waveSize, used to fill the water.
        fillGradient = new LinearGradient(0, 0, 0, waveSize, fillTopColor, fillBottomColor, Shader.TileMode.MIRROR);
        fillPaint.setShader(fillGradient);

        strokePaint = new Paint();
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setAntiAlias(true);
        // The ring uses half the configured width: for example, 12 px gives a 6 px stroke.
        strokePaint.setStrokeWidth(strokeWidth >> 1);

        // Diagonal gradient for the ring, from the top-left corner to (waveSize, waveSize).
        strokeGradient = new LinearGradient(0, 0, waveSize, waveSize, strokeStartColor, strokeEndColor, Shader.TileMode.MIRROR);
        strokePaint.setShader(strokeGradient);

        usedLabelPaint = new Paint();
        usedLabelPaint.setAntiAlias(true);
        usedLabelPaint.setTextSize(getResources().getDimensionPixelSize(R.dimen.sp_12));
        usedLabelPaint.setColor(unitColor);

        labelPaint = new Paint();
        labelPaint.setAntiAlias(true);
        labelPaint.setTextSize(getResources().getDimensionPixelSize(R.dimen.sp_14));
        labelPaint.setColor(subtitleColor);

        numberPaint = new Paint();
        Typeface font = Typeface.createFromAsset(getContext().getAssets(), "fonts/D-DINExp.ttf");
        numberPaint.setTypeface(font);
        numberPaint.setAntiAlias(true);
        numberPaint.setTextSize(getResources().getDimensionPixelSize(R.dimen.sp_60));
        numberPaint.setColor(valueColor);

        percentPaint = new Paint();
        Typeface percentFont = Typeface.createFromAsset(getContext().getAssets(), "fonts/D-DINCondensed.ttf");
        percentPaint.setTypeface(percentFont);
        percentPaint.setAntiAlias(true);
        percentPaint.setTextSize(getResources().getDimensionPixelSize(R.dimen.sp_21));
        percentPaint.setColor(percentColor);

        // The wave starts one full period (4 * waveStep) left of the view, the same value drawWave
        // resets to.
        wavePoint = new Point(-waveStep * 4, 0);
    }


    /**
     * 将画布裁剪为圆形区域
     */
    private void clipToCircle(Canvas canvas) {
        Path clipPath = new Path();
        // A radius of centerX makes the circle touch all four sides of the square view.
        clipPath.addCircle(centerX, centerY, centerX, Path.Direction.CW);
        canvas.clipPath(clipPath);
    }


    /**
     * 绘制已用标题
     */
    private void drawUsedLabel(Canvas canvas) {
        Rect rect = new Rect(0, 0, viewWidth, viewHeight);
        Paint.FontMetricsInt fontMetrics = usedLabelPaint.getFontMetricsInt();
        // Centres the text's vertical extent in the view: with side 224, top -40 and bottom 10,
        // baseline = (224 - 10 + 40) / 2 = 127. The two subtractions then lift it above the
        // number.
        int baseline = (rect.bottom + rect.top - fontMetrics.bottom - fontMetrics.top) >> 1;
        baseline -= getResources().getDimensionPixelSize(R.dimen.sp_30);
        baseline -= getResources().getDimensionPixelSize(R.dimen.dp_24);
        usedLabelPaint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText("已用", rect.centerX(), baseline, usedLabelPaint);
    }


    /**
     * 绘制中心圆圈
     */
    private void drawCenterCircle(Canvas canvas) {
        // The ring radius is a fixed dimension and does not scale with the measured size.
        canvas.drawCircle(centerX, centerY, getResources().getDimensionPixelSize(R.dimen.dp_92), strokePaint);
    }


    /**
     * 绘制进度数字
     */
    private void drawProgressText(Canvas canvas) {
        Rect rect = new Rect(0, 0, viewWidth, viewHeight);
        Paint.FontMetricsInt fontMetrics = numberPaint.getFontMetricsInt();
        int baseline = (rect.bottom + rect.top - fontMetrics.bottom - fontMetrics.top) >> 1;
        numberPaint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(progress + "", rect.centerX(), baseline, numberPaint);
    }


    /**
     * 绘制百分号。
     */
    private void drawPercentSign(Canvas canvas) {
        Rect rect = new Rect(0, 0, viewWidth, viewHeight);
        Paint.FontMetricsInt fontMetrics = percentPaint.getFontMetricsInt();
        int baseline = (rect.bottom + rect.top - fontMetrics.bottom - fontMetrics.top) >> 1;
        percentPaint.setTextAlign(Paint.Align.CENTER);
        // Half the number's width. Because the number is centred, centerX plus this value is its
        // right edge, and the sign is placed dp_12 past that.
        float progressWidth = numberPaint.measureText(progress + "") / 2;
        canvas.drawText("%", rect.centerX() + progressWidth + getResources().getDimension(R.dimen.dp_12), baseline, percentPaint);
    }


    /**
     * 绘制波浪
     */
    private void drawWave(Canvas canvas) {
        // Maps progress to a y that falls from the bottom (side length) at 0 to the top at 100.
        // With side 400 and progress 25, waveY = 0.75 * 400 = 300.
        int waveY = (int) ((1.0 - progress / 100.0) * (centerY + centerX));
        wavePoint.y = waveY;
        wavePath.moveTo(wavePoint.x, waveY);
        // multiple runs 1, 3, 5, ... so each control point sits midway along its segment. Odd i
        // bends the curve up by the amplitude and even i bends it down. With x = -640: the first
        // control point is at -480 and the segment ends at -320.
        for (int i = 1, multiple = 1; i <= 8; i++, multiple += 2) {
            if (i % 2 == 0) {
                wavePath.quadTo(wavePoint.x + waveStep * multiple, wavePoint.y + waveAmplitude, wavePoint.x + waveStep * 2 * i, wavePoint.y);
            } else {
                wavePath.quadTo(wavePoint.x + waveStep * multiple, wavePoint.y - waveAmplitude, wavePoint.x + waveStep * 2 * i, wavePoint.y);
            }
        }
        // Closes the shape down to the bottom edge and back to the start, so everything below the
        // curve is filled.
        wavePath.lineTo(viewWidth, viewHeight);
        wavePath.lineTo(wavePoint.x, viewHeight);
        wavePath.lineTo(wavePoint.x, wavePoint.y);
        wavePath.close();
        canvas.drawPath(wavePath, fillPaint);
        wavePath.reset();
        // Wraps from -40 back to -640 rather than stepping to 0. The jump is exactly one period,
        // so the curve looks continuous across the reset.
        if (wavePoint.x + scrollSpeed >= 0) {
            wavePoint.x = -waveStep * 4;
        } else {
            wavePoint.x = wavePoint.x + scrollSpeed;
        }
    }


    /**
     * 绘制中心副标题。
     */
    private void drawLabel(Canvas canvas) {
        Rect rect = new Rect(0, 0, viewWidth, viewHeight);
        Paint.FontMetricsInt fontMetrics = labelPaint.getFontMetricsInt();
        int baseline = (rect.bottom + rect.top - fontMetrics.bottom - fontMetrics.top) >> 1;
        // Moves the label below the centred number by sp_30 plus dp_18.
        baseline += getResources().getDimensionPixelSize(R.dimen.sp_30);
        baseline += getResources().getDimensionPixelSize(R.dimen.dp_18);
        labelPaint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(label, rect.centerX(), baseline, labelPaint);
    }


    /**
     * 设置标题。
     *
     * @param text 标题
     */
    public void setLabel(String text) {
        label = text;
        invalidate();
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Clipping comes first so the background and the wave stay inside the circle. Everything
        // drawn later paints on top of the wave.
        clipToCircle(canvas);
        canvas.drawPaint(backgroundPaint); //绘制背景
        drawWave(canvas);                 //绘制波浪

        drawCenterCircle(canvas); //绘制中间圆圈

        drawUsedLabel(canvas);   //绘制已用
        drawProgressText(canvas); //绘制数字进度
        drawPercentSign(canvas); //绘制百分号

        drawLabel(canvas);        //绘制标题

        if (animationEnabled && running) {
            if (progress < targetProgress) {
                progress++;
                // Once progress reaches 50, the shaders are rebuilt from the highlight colours on
                // every frame that still climbs.
                if (progress >= 50) {
                    fillGradient = new LinearGradient(0, 0, 0, highlightWaveSize, highlightFillTop, highlightFillBottom, Shader.TileMode.MIRROR);
                    fillPaint.setShader(fillGradient);

                    strokeGradient = new LinearGradient(0, 0, highlightWaveSize, highlightWaveSize, highlightStrokeStart, highlightStrokeEnd, Shader.TileMode.MIRROR);
                    strokePaint.setShader(strokeGradient);

                    usedLabelPaint.setColor(highlightUnitColor);
                    labelPaint.setColor(highlightLabelColor);
                }
                // Posting runs the listener after this draw returns. It reads progress when it
                // runs, not when it was posted.
                post(new Runnable() {
                    @Override
                    public void run() {
                        if (progressListener != null) progressListener.onProgress(progress);
                    }
                });
            }
            // 持续刷新以保持波浪滚动
            removeCallbacks(refresh);
            // This is rescheduled even after progress reaches its target, so the wave keeps
            // scrolling. Once running is false, a draw no longer posts a new refresh and the loop
            // stops.
            postDelayed(refresh, refreshDelay);
        }
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewWidth = measureSize(widthMeasureSpec);
        viewHeight = measureSize(heightMeasureSpec);
        // Both sides take the smaller measured size; with 400 by 600, the view is measured as 400
        // by 400 and the centre is (200, 200).
        int size = Math.min(viewWidth, viewHeight);
        viewWidth = viewHeight = size;
        centerY = centerX = viewWidth >> 1;
        setMeasuredDimension(size, size);
    }

    /**
     * 测量尺寸
     *
     * @param measureSpec 测量规格
     * @return 尺寸
     */
    private int measureSize(int measureSpec) {
        int mode = MeasureSpec.getMode(measureSpec);
        int width = MeasureSpec.getSize(measureSpec);
        // EXACTLY and AT_MOST both take the offered size. UNSPECIFIED falls back to 224 raw
        // pixels, not scaled by density.
        if (mode == MeasureSpec.EXACTLY || mode == MeasureSpec.AT_MOST) {
            return width;
        } else {
            return 224;
        }
    }

    /**
     * 设置进度
     *
     * @param p 进度，范围[0,100]
     */
    public void setProgress(int p) {
        if (p > 100 || p < 0) {
            throw new RuntimeException(this.getClass().getName() + "请设置[0,100]之间的值");
        }
        // Applied immediately. If the value is above targetProgress, onDraw does not step it back
        // down.
        this.progress = p;
        invalidate();
    }

    /**
     * 设置进度监听
     */
    public void setProgressListener(ProgressListener listener) {
        this.progressListener = listener;
    }

    /**
     * 暂停动画，进度与波浪停止刷新。
     */
    public void pause() {
        // The draw triggered here skips rescheduling, so the frame loop ends after that draw and
        // any refresh already pending.
        running = false;
        invalidate();
    }

    /**
     * 恢复动画，进度动画继续进行。
     */
    public void resume() {
        // Restarts the loop, because the draw triggered here schedules the next refresh again.
        running = true;
        invalidate();
    }

    /**
     * 设置动画要达到的目标进度
     *
     * @param target 目标进度
     */
    public void setTargetProgress(int target) {
        // The invalidate starts stepping toward the new target, provided animation is enabled and
        // running.
        targetProgress = target;
        invalidate();
    }

    public int getProgress() {
        return this.progress;
    }

    public static int dpToPx(Context context, float dp) {
        // Scales by screen density and adds 0.5 so the int cast rounds: 10 dp at density 2.75
        // gives 27.5 + 0.5 = 28.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * 进度监听
     */
    public interface ProgressListener {
        /**
         * Called on the view's thread through post, once for each step onDraw takes toward the
         * target.
         */
        void onProgress(int progress);
    }
}
