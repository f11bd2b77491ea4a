/*
 * Draws a horizontal track with two overlaid progress segments. setValue stores two values and a
 * total, and initUI turns each value into a pixel length as a fraction of the track width.
 * onSizeChanged sizes the track and stroke from the view height and recomputes the lengths. onDraw
 * paints the track, then the second value, then the first value on top.
 */
package com.tortelin.trainer.assistant.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.tortelin.trainer.assistant.R;

/**
 * @Description 进度条
 */

public class MultiProgressView extends View {

    /**
     * The track's width is the view width minus its height, and its height is the view height.
     */
    private RectF mRectF;//画圆角的矩形区域
    private Paint mPaintBg, mPaint1, mPaint2;
    /**
     * Defaults used when the matching XML attributes are absent.
     */
    private int bgColor = 0xffffff, progressColor = 0xff12c48b, progressColor2 = 0xfff2f2f2;
    private int animateDuration = 1500;//动画时长默认是1500毫秒

    public MultiProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MultiProgressView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs,
            R.styleable.MultiProgressView, defStyleAttr, 0);
        initAttributes(typedArray);
        initPaint();
    }

    private void initAttributes(TypedArray typedArray) {
        bgColor = typedArray.getColor(R.styleable.MultiProgressView_bgColor, bgColor);
        progressColor = typedArray.getColor(R.styleable.MultiProgressView_progressColor,
            progressColor);
        progressColor2 = typedArray.getColor(R.styleable.MultiProgressView_progressColor2,
            progressColor2);
        typedArray.recycle();
    }

    private void initPaint() {
        mPaintBg = new Paint();
        mPaintBg.setColor(bgColor);
        mPaintBg.setAntiAlias(true);
        mPaintBg.setDither(true);
        // Round caps with a stroke as thick as the view make each line end in a half circle of
        // radius h/2.
        mPaintBg.setStrokeCap(Paint.Cap.ROUND);

        mPaint1 = new Paint();
        mPaint1.setColor(progressColor);
        mPaint1.setAntiAlias(true);
        mPaint1.setDither(true);
        mPaint1.setStrokeCap(Paint.Cap.ROUND);

        mPaint2 = new Paint();
        mPaint2.setColor(progressColor2);
        mPaint2.setAntiAlias(true);
        mPaint2.setDither(true);
        mPaint2.setStrokeCap(Paint.Cap.ROUND);
    }

    float line1Width = 0;
    float line2Width = 0;

    /**
     * Returns early before the first size change because the lengths need the track width;
     * onSizeChanged calls it again later. A total of 0 clears both lines instead of dividing. For
     * example, width 300 and height 20 give a 280 px track, and value 30, value2 60, total 120
     * give lengths of 70 and 140 px. Ratios are capped at 1 but not floored at 0.
     */
    public void initUI() {
        line1Width = 0;
        line2Width = 0;

        if (mRectF == null)
            return;

        if (totalValue == 0) {
            invalidate();
            return;
        }

        float scale = value / totalValue;
        scale = (scale >= 1) ? 1 : scale;
        line1Width = scale * mRectF.width();

        float scale2 = value2 / totalValue;
        scale2 = scale2 >= 1 ? 1 : scale2;
        line2Width = scale2 * mRectF.width();

        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Lines start at x = h/2 so the left round cap, of radius h/2, reaches the view's left
        // edge.
        canvas.drawLine(mRectF.centerY(), mRectF.centerY(), mRectF.width(), mRectF.centerY(),
            mPaintBg);

        // Drawn before the first value, so the first value's segment covers it where the two
        // overlap.
        if (line2Width != 0) {
            canvas.drawLine(mRectF.centerY(), mRectF.centerY(), line2Width, mRectF.centerY(),
                mPaint2);
        }

        if (line1Width != 0) {
            canvas.drawLine(mRectF.centerY(), mRectF.centerY(), line1Width, mRectF.centerY(),
                mPaint1);
        }

    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mRectF = new RectF(0, 0, w - h, h);

        mPaintBg.setStrokeWidth(h);
        mPaint1.setStrokeWidth(h);
        mPaint2.setStrokeWidth(h);

        initUI();
    }

    private float value = 0;
    private float value2 = 0;
    private float totalValue = 1;

    /**
     * Each call redraws immediately. Before layout, the values are kept and applied on the first
     * size change.
     */
    public void setValue(float value, float value2, float totalValue) {
        this.value = value;
        this.value2 = value2;
        this.totalValue = totalValue;
        initUI();
    }

}
