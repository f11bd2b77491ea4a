/*
 * Draws a segmented gauge: a translucent background bar split into two, three or four equal slices
 * by thin dividers, with a solid progress bar over it. The progress bar's colour depends on the
 * slice it reaches. onSizeChanged must run first, as it builds the drawing rectangle and stroke
 * widths that the setVal overloads and onDraw use. Each setVal overload fixes the slice count by
 * its number of thresholds and maps a value onto the bar piecewise linearly, giving every
 * threshold interval one slice whatever its numeric size. It also records which slice was reached.
 * The startAnimator methods instead grow the progress by a fixed step on every animation frame.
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

public class PercentProgressView2 extends View {

    /**
     * Set in onSizeChanged or replaced through setRectF; its width is w - h/2, and it is null
     * before the first layout.
     */
    private RectF mRectF;


    /**
     * Progress bar, background bar and slice dividers; onDraw recolours all three from the slice
     * the progress reaches.
     */
    private Paint mPaintProgress, mPaintBg,mPaintDividerLine;

    //背景颜色
    private int bgColor = 0x7F7DC2F4;

    private int dividerColor = 0xff7DC2F4;

    /**
     * Each solid colour has a partner with the same RGB and alpha 0x7F, used for the background so
     * the slice colour shows through at about half opacity.
     */
    private int color1 = 0xff5BB4FF;
    private int color1Alpha = 0x7F5BB4FF;

    private int color2 = 0xff25B8A0;
    private int color2Alpha = 0x7f25B8A0;

    private int color3 = 0xffffb75b;
    private int color3Alpha = 0x7fffb75b;

    private int color4 = 0xffff5555;
    private int color4Alpha = 0x7fff5555;

    /**
     * Only setSSmColor reads this pair, copying it into the third pair.
     */
    private int color5 = 0xff8D86FF;
    private int color5Alpha = 0x7f8D86FF;

    private int animateDuration = 1500;
    /**
     * Thresholds and value stored by setVal.
     */
    private double val1,val2,val3, val;

    /**
     * Right end of the progress bar in pixels. At 0 no progress is drawn and the paints keep their
     * last colours.
     */
    float progress = 0;
    /**
     * Colour picked by onDraw for the slice reached; color1 when there is no progress.
     */
    int currentColor;

    /**
     * Per-frame step of the no-argument startAnimator.
     */
    private float value = 0;
    private float totalValue = 1;

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The slice is picked by comparing progress with multiples of width/rangeBarNum: width 400
        // and four slices give bounds 100, 200 and 300, so progress 250 uses color3. With fewer
        // slices the later branches are reached only once progress passes the width.
        if (progress!=0){

            if (progress<=mRectF.width()/rangeBarNum){
                currentColor = color1;
                mPaintProgress.setColor(color1);
                mPaintBg.setColor(color1Alpha);
                mPaintDividerLine.setColor(color1);
            }else if ( progress<=mRectF.width()/rangeBarNum*2){
                currentColor = color2;
                mPaintProgress.setColor(color2);
                mPaintBg.setColor(color2Alpha);
                mPaintDividerLine.setColor(color2);
            }else if ( progress<=mRectF.width()/rangeBarNum*3){
                currentColor = color3;
                mPaintProgress.setColor(color3);
                mPaintBg.setColor(color3Alpha);
                mPaintDividerLine.setColor(color3);
            }else {
                currentColor = color4;
                mPaintProgress.setColor(color4);
                mPaintBg.setColor(color4Alpha);
                mPaintDividerLine.setColor(color4);
            }
        }else {
            currentColor = color1;
        }

        // Round caps add h/2 at each end, so this line from h/2 to w - h/2 covers the view's full
        // width.
        canvas.drawLine( mRectF.centerY(), mRectF.centerY(), mRectF.width(), mRectF.centerY(), mPaintBg);
        // Dividers are 1 pixel long at each slice boundary: one is drawn for two slices, two for
        // three, and three for four.
        canvas.drawLine((mRectF.width()/rangeBarNum),  mRectF.centerY(), (mRectF.width()/rangeBarNum+1), mRectF.centerY(), mPaintDividerLine);
         if (rangeBarNum>2)
         canvas.drawLine((mRectF.width()/rangeBarNum*2),  mRectF.centerY(), (mRectF.width()/rangeBarNum*2+1), mRectF.centerY(), mPaintDividerLine);
         if (rangeBarNum>3)
         canvas.drawLine((mRectF.width()/rangeBarNum*3),  mRectF.centerY(), (mRectF.width()/rangeBarNum*3+1), mRectF.centerY(), mPaintDividerLine);

        // Drawn last, in the same colour as the dividers, so dividers under the progress vanish
        // and only those beyond it show over the background.
        if (progress!=0)
            canvas.drawLine(mRectF.centerY(), mRectF.centerY(), progress, mRectF.centerY(), mPaintProgress);

    }

    public PercentProgressView2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PercentProgressView2(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    /**
     * Only builds the paints; the attributes are not read.
     */
    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        initPaint();
    }

    private void initAttributes(TypedArray a) {
    }


    /**
     * Stroke widths stay unset until onSizeChanged. Progress and background get round caps;
     * dividers get butt caps so they stay 1 pixel long.
     */
    private void initPaint() {
        mPaintProgress = new Paint();
        mPaintProgress.setColor(color2);
        mPaintProgress.setAntiAlias(true);
        mPaintProgress.setDither(true);
        mPaintProgress.setStrokeCap(Paint.Cap.ROUND);

        mPaintBg = new Paint();
        mPaintBg.setColor(bgColor);
        mPaintBg.setAntiAlias(true);
        mPaintBg.setDither(true);
        mPaintBg.setStrokeCap(Paint.Cap.ROUND);

        mPaintDividerLine = new Paint();
        mPaintDividerLine.setColor(dividerColor);
        mPaintDividerLine.setAntiAlias(true);
        mPaintDividerLine.setDither(true);
        mPaintDividerLine.setStrokeCap(Paint.Cap.BUTT);
    }

    public int getColor1() {
        return color1;
    }

    public int getColor1Alpha() {
        return color1Alpha;
    }

    public int getColor2() {
        return color2;
    }

    public int getColor2Alpha() {
        return color2Alpha;
    }

    public int getColor3() {
        return color3;
    }

    public int getColor3Alpha() {
        return color3Alpha;
    }

    public int getColor4() {
        return color4;
    }

    public int getColor4Alpha() {
        return color4Alpha;
    }

    /**
     * Maps a slice index 0 to 3 to its solid colour; any other index gives color1.
     */
    public int getCurrentColor(int position){
        if (position==0){
            return color1;
        }else if (position==1){
            return color2;
        }else if (position==2){
            return color3;
        }else if (position==3){
            return color4;
        }
        return color1;
    }

    /**
     * Same mapping for the stored position, except that any index other than 0, 1 or 2 gives
     * color4.
     */
    public int getPaintColor(){
        if (position==0){
            return color1;
        }else if (position==1){
            return color2;
        }else if (position==2){
            return color3;
        }else {
            return color4;
        }
    }

    /**
     * Slice index last reached by setVal, from 0 to 3.
     */
    int position = 0;

    public int getPosition() {
        return position;
    }

    public RectF getRectF() {
        return mRectF;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // h / 2 is integer halving; every stroke is h thick, so each line fills the view's height.
        mRectF = new RectF(0, 0, w - h / 2, h);
        mPaintBg.setStrokeWidth(h);
        mPaintDividerLine.setStrokeWidth(h);
        mPaintProgress.setStrokeWidth(h);
    }



    /**
     * Slice count for onDraw; 4 until a setVal overload sets 4, 3 or 2.
     */
    private int rangeBarNum= 4;
    /**
     * Thresholds are expected to rise from minVal to maxVal. A branch is reached only when val
     * lies above its lower threshold and at or below its upper one, so equal neighbouring
     * thresholds never produce a zero divisor. Before the first layout nothing is stored.
     */
    public void setVal(double minVal, double maxVal, double val, double val1, double val2, double val3){
        if (mRectF==null) return;

        this.maxVal = maxVal;
        this.minVal = minVal;

        this.val = val;
        this.val1 = val1;
        this.val2 = val2;
        this.val3 = val3;

        rangeBarNum = 4;//划分为4段
        // Worked case: width 400, thresholds 0, 10, 20, 40, 80 and val 30 give slice 100, position
        // 2 and progress 200 + 100 × 10/20 = 250.
        double sliceWidth = (double) mRectF.width()/rangeBarNum;//分割后的最小宽度。

        // At or below minVal the progress is 0, which onDraw treats as empty.
        if (val<=minVal){
            progress = 0;
            position = 0;
        }else if (val<=val1){
            position = 0;
            // The cast truncates to whole pixels.
            progress = (int)(sliceWidth*(val-minVal)/(val1-minVal));
        }else if (val<=val2){
            position = 1;
            progress = (int)(sliceWidth+(val-val1)/(val2-val1)*sliceWidth);
        }else if (val<=val3){
            position = 2;
            progress = (int)(sliceWidth*2+sliceWidth*((val-val2)/(val3-val2)));
        }else if (val<=maxVal){
            position = 3;
            progress = (int)(sliceWidth*3+sliceWidth*((val-val3)/(maxVal-val3)));
        }else {
            position = 3;
            progress = mRectF.width();
        }
        invalidate();
    }

    private double minVal;
    private double maxVal;

    /**
     * Three-slice form: val1 and val2 are the inner thresholds, and the last slice runs from val2
     * to maxVal.
     */
    public void setVal(double minVal, double maxVal, double val, double val1, double val2){
        if (mRectF==null) return;

        this.maxVal = maxVal;
        this.minVal = minVal;

        this.val = val;
        this.val1 = val1;
        this.val2 = val2;

        rangeBarNum = 3;//划分为3段
        double sliceWidth = (double) mRectF.width()/rangeBarNum;//分割后的最小宽度。

        if (val<=minVal){
            progress = 0;
            position = 0;
        }else if (val<=val1){
            position = 0;
            progress = (int)(sliceWidth*(val-minVal)/(val1-minVal));
        }else if (val<=val2){
            position = 1;
            progress = (int)(sliceWidth+(val-val1)/(val2-val1)*sliceWidth);
        }else if (val<=maxVal){
            position = 2;
            progress = (int)(sliceWidth*2+sliceWidth*((val-val2)/(maxVal-val2)));
        }else {
            position = 2;
            progress = mRectF.width();
        }
        invalidate();
    }

    /**
     * Two-slice form with val1 at half the width: width 400, min 0, val1 50, max 150 and val 100
     * give position 1 and progress 200 + 200 × 50/100 = 300.
     */
    public void setVal(double minVal, double maxVal, double val, double val1){
        if (mRectF==null) return;

        this.maxVal = maxVal;
        this.minVal = minVal;

        this.val = val;
        this.val1 = val1;

        rangeBarNum = 2;//划分为2段
        double sliceWidth = (double) mRectF.width()/rangeBarNum;//分割后的最小宽度。

        if (val<=minVal){
            progress = 0;
            position = 0;
        }else if (val<=val1){
            position = 0;
            progress = (int)(sliceWidth*(val-minVal)/(val1-minVal));
        }else if (val<=maxVal){
            position = 1;
            progress = (int)(sliceWidth+(val-val1)/(maxVal-val1)*sliceWidth);
        }else {
            position = 1;
            progress = mRectF.width();
        }


        invalidate();
    }



    /**
     * Replaces the first three colour pairs and keeps color4. Nothing is redrawn until the next
     * invalidate.
     */
    public void setColor(int color1, int color1Alpha, int color2, int color2Alpha, int color3, int color3Alpha) {
        this.color1 = color1;
        this.color1Alpha = color1Alpha;
        this.color2 = color2;
        this.color2Alpha = color2Alpha;
        this.color3 = color3;
        this.color3Alpha = color3Alpha;
    }

    /**
     * Swaps the third pair for color5 and its alpha partner.
     */
    public void setSSmColor(){
        this.color3 = color5;
        color3Alpha = color5Alpha;
    }

    /**
     * Replaces the drawing area; the next size change overwrites it.
     */
    public void setRectF(RectF mRectF) {
        this.mRectF = mRectF;
    }

    /**
     * Needs a finished layout. Progress restarts at the left cap's centre and grows by value, a
     * thirtieth of the width as in PercentProgressView, on each update frame.
     */
    public void startAnimator() {

        // Starting at h/2 puts the progress end at the left cap's centre, where the line begins.
        progress = mRectF.centerY();
        value = mRectF.width()/30;

        ValueAnimator mValueAnimator = ValueAnimator.ofFloat(0, 1000);
        mValueAnimator.setDuration(animateDuration);
        mValueAnimator.setRepeatCount(0);
        mValueAnimator.setRepeatMode(ValueAnimator.RESTART);
        mValueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Progress has no upper bound here; once it passes three slice widths, onDraw
                // picks color4.
                progress += value;
                invalidate();
            }
        });

        mValueAnimator.start();

    }

    /**
     * Restarts from 0, so nothing is drawn until the first update; after that it grows by a fixed
     * 5 pixels per frame over 1500 ms.
     */
    public void startAnimator(float value) {

        progress = 0;

        ValueAnimator mValueAnimator = ValueAnimator.ofFloat(0, 1000);
        mValueAnimator.setDuration(animateDuration);
        mValueAnimator.setRepeatCount(0);
        mValueAnimator.setRepeatMode(ValueAnimator.RESTART);
        mValueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                progress += 5;
                invalidate();
            }
        });

        mValueAnimator.start();

    }

}
