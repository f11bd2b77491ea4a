/*
 * Draws a horizontal bar of two, three or five equal coloured segments with a filled circle at
 * each end, and setBarNum chooses the segment count. onSizeChanged must run first. It builds the
 * drawing rectangle and gives every paint a stroke as thick as the view is tall, and onDraw reads
 * both. setValue turns a value, an upper figure and a total into two target widths and then calls
 * startAnimator. startAnimator restarts two growing widths and invalidates the view on every
 * animation frame.
 */
package com.tortelin.trainer.assistant.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

public class PercentProgressView extends View {

    /**
     * Drawing area from onSizeChanged. It is as tall as the view but h/2 narrower, so the right
     * end circle, centred on its right edge with radius h/2, ends exactly at the view's edge. It
     * stays null until the first layout.
     */
    private RectF mRectF;


    /**
     * One paint per segment, left to right. In the five-segment layout mPaint1 and mPaint5 also
     * fill the end circles.
     */
    private Paint mPaint1, mPaint2, mPaint3, mPaint4,mPaint5;

    /**
     * initPaint gives the first five colours to mPaint1 through mPaint5, in order.
     */
    private int lineColor1 = 0xffE65142;
    private int lineColor2 = 0xffEE7610;
    private int lineColor3 = 0xffF6A704;
    private int lineColor4 = 0xff108EE9;
    private int lineColor5 = 0xff26B9A0;
    private int lineColor6 = 0xff5E626E;

    /**
     * Animation length in milliseconds, passed to ValueAnimator.setDuration.
     */
    private int animateDuration = 1500;
    /**
     * startAnimator resets both widths to h/2, then grows them by value on every frame.
     */
    float line1Width = 0,line2Width = 0;
    /**
     * Per-frame step for both widths. It is 15 until setValue replaces it with a thirtieth of the
     * drawing width, for example 10 for a width of 300.
     */
    private float value = 15;

    /**
     * Target widths computed by setValue; both are reset to 0 at the start of every call.
     */
    float maxLine1Width = 0;
    float maxLine2Width = 0;

    /**
     * Segment count for onDraw; only 5, 3 and 2 have a branch, so any other count draws nothing.
     */
    private int rangeBarNum =5;

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Each segment spans width/rangeBarNum. The first starts at h/2, the left circle's centre,
        // so the circle rounds its left end. Butt caps keep each line inside its endpoints, so
        // segments meet without overlap: with width 300 and five segments the joins fall at 60,
        // 120, 180 and 240.
        if (rangeBarNum ==5){
            canvas.drawCircle(mRectF.centerY(), mRectF.centerY(), mRectF.centerY(), mPaint1);
            canvas.drawLine(mRectF.centerY(), mRectF.centerY(), mRectF.width()/rangeBarNum, mRectF.centerY(), mPaint1);
            canvas.drawLine(mRectF.width()/rangeBarNum, mRectF.centerY(), mRectF.width()/rangeBarNum*2, mRectF.centerY(), mPaint2);
            canvas.drawLine(mRectF.width()/rangeBarNum*2, mRectF.centerY(), mRectF.width()/rangeBarNum*3, mRectF.centerY(), mPaint3);
            canvas.drawLine(mRectF.width()/rangeBarNum*3, mRectF.centerY(), mRectF.width()/rangeBarNum*4, mRectF.centerY(), mPaint4);
            canvas.drawLine(mRectF.width()/rangeBarNum*4, mRectF.centerY(), mRectF.width()/rangeBarNum*5, mRectF.centerY(), mPaint5);
            canvas.drawCircle(mRectF.width(), mRectF.centerY(), mRectF.centerY(), mPaint5);
        }else if (rangeBarNum ==3){
            canvas.drawCircle(mRectF.centerY(), mRectF.centerY(), mRectF.centerY(), mPaint1);
            canvas.drawLine(mRectF.centerY(), mRectF.centerY(), mRectF.width()/rangeBarNum, mRectF.centerY(), mPaint1);
            canvas.drawLine(mRectF.width()/rangeBarNum, mRectF.centerY(), mRectF.width()/rangeBarNum*2, mRectF.centerY(), mPaint2);
            canvas.drawLine(mRectF.width()/rangeBarNum*2, mRectF.centerY(), mRectF.width()/rangeBarNum*3, mRectF.centerY(), mPaint3);
            canvas.drawCircle(mRectF.width(), mRectF.centerY(), mRectF.centerY(), mPaint3);
        }else if (rangeBarNum ==2) {
            // This branch sets the first two paints back to their initPaint colours before
            // drawing.
            mPaint1.setColor(lineColor1);
            mPaint2.setColor(lineColor2);
            canvas.drawCircle(mRectF.centerY(), mRectF.centerY(), mRectF.centerY(), mPaint1);
            canvas.drawLine(mRectF.centerY(), mRectF.centerY(), mRectF.width() / rangeBarNum, mRectF.centerY(), mPaint1);
            canvas.drawLine(mRectF.width() / rangeBarNum, mRectF.centerY(), mRectF.width() / rangeBarNum * 2, mRectF.centerY(), mPaint2);
            canvas.drawCircle(mRectF.width(), mRectF.centerY(), mRectF.centerY(), mPaint2);
        }

    }

    /**
     * Used when the view is inflated from layout XML; delegates with a default style of 0.
     */
    public PercentProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PercentProgressView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    /**
     * Only builds the paints; the context, attributes and style are not read here.
     */
    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        initPaint();
    }

    private void initAttributes(TypedArray a) {
    }


    /**
     * Each paint gets its colour, anti-aliasing, dithering and a butt cap; the stroke width is set
     * later in onSizeChanged.
     */
    private void initPaint() {
        mPaint1 = new Paint();

        mPaint1.setColor(lineColor1);
        mPaint1.setAntiAlias(true);
        mPaint1.setDither(true);
        mPaint1.setStrokeCap(Paint.Cap.BUTT);

        mPaint2 = new Paint();
        mPaint2.setColor(lineColor2);
        mPaint2.setAntiAlias(true);
        mPaint2.setDither(true);
        mPaint2.setStrokeCap(Paint.Cap.BUTT);

        mPaint3 = new Paint();
        mPaint3.setColor(lineColor3);
        mPaint3.setAntiAlias(true);
        mPaint3.setDither(true);
        mPaint3.setStrokeCap(Paint.Cap.BUTT);

        mPaint4 = new Paint();
        mPaint4.setColor(lineColor4);
        mPaint4.setAntiAlias(true);
        mPaint4.setDither(true);
        mPaint4.setStrokeCap(Paint.Cap.BUTT);

        mPaint5 = new Paint();
        mPaint5.setColor(lineColor5);
        mPaint5.setAntiAlias(true);
        mPaint5.setDither(true);
        mPaint5.setStrokeCap(Paint.Cap.BUTT);
    }


    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // h / 2 is integer division, so an odd height of 25 narrows the area by 12 pixels.
        mRectF = new RectF(0, 0, w - h / 2, h);
        // A stroke of h makes each horizontal line fill the view's full height around centerY.
        mPaint1.setStrokeWidth(h);
        mPaint2.setStrokeWidth(h);
        mPaint3.setStrokeWidth(h);
        mPaint4.setStrokeWidth(h);
        mPaint5.setStrokeWidth(h);
    }

    /**
     * Takes effect on the next draw; only 2, 3 and 5 produce a bar.
     */
    public void setBarNum(int rangeBarNum){
        this.rangeBarNum = rangeBarNum;
        invalidate();
    }

    /**
     * Before the first layout it only zeroes the targets and returns, without starting the
     * animation.
     */
    public void setValue(float value,float max,float totalValue) {

        maxLine1Width = 0;
        maxLine2Width = 0;

        if (mRectF==null) return;
        // The parameter value shadows the field, so this line sets the per-frame step from the
        // width while the rest of the method uses the caller's value.
        this.value = mRectF.width()/30;

        // A zero total would divide by zero below, so the animation starts with both targets left
        // at 0.
        if (totalValue==0){
            startAnimator();
            return;
        }

        // With no upper figure only the first target is set, as value/total clamped to 1: value
        // 30, total 60, width 300 gives 150. A round cap is used only when value is positive.
        if (max==0) {
            if (value>0){
                mPaint1.setStrokeCap(Paint.Cap.ROUND);
            }else {
                mPaint1.setStrokeCap(Paint.Cap.BUTT);
            }

            float scale = value/totalValue;
            maxLine1Width = (scale>=1?1:scale)*mRectF.width();

        }else {
            mPaint1.setStrokeCap(Paint.Cap.BUTT);

            // When value plus max reaches the total, the second target fills the width and the
            // first keeps its share of value+max: value 20, max 30, total 40, width 300 gives 120
            // and 300.
            if (max+value>=totalValue){
                maxLine1Width = value/(max+value)*mRectF.width();
                maxLine2Width = mRectF.width();
            }else {
                maxLine1Width = value/totalValue*mRectF.width();
                maxLine2Width = (max+value)/totalValue*mRectF.width();
            }

        }
        startAnimator();

    }


    /**
     * Reads mRectF, so it needs a finished layout; setValue checks this before calling.
     */
    public void startAnimator(){

        line1Width = mRectF.centerY();
        line2Width = mRectF.centerY();


        // The animated fraction is ignored. Each update frame adds the step, so the distance
        // covered depends on how many frames arrive in the 1500 ms, not on the 0 to 1000 range.
        ValueAnimator mValueAnimator = ValueAnimator.ofFloat(0, 1000);
        mValueAnimator.setDuration(animateDuration);
        mValueAnimator.setRepeatCount(0);
        mValueAnimator.setRepeatMode(ValueAnimator.RESTART);
        mValueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                line1Width +=value;
                line2Width +=value;
                invalidate();
            }
        });

        mValueAnimator.start();
    }

}
