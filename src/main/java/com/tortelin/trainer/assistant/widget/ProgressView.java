/*
 * Draws a horizontal bar with rounded ends: a full-length track, and over it a fill whose length
 * is value/totalValue of the track, capped at full. Colors and the inner padding come from the
 * ProgressView XML attributes. When a start color is set, the fill is painted as a gradient from
 * the start color to the end color; otherwise it uses the solid progress color. onSizeChanged sets
 * the track geometry and stroke widths, initUI turns the ratio into a pixel length, and
 * startAnimator grows that length from zero over 1.5 seconds.
 */
package com.tortelin.trainer.assistant.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.tortelin.trainer.assistant.R;

public class ProgressView extends View {
    private int bgColor = 0xFFF2F2F2;
    private int progressColor = 0xFF12C48B;
    private int startColor;
    private int endColor;

    private Paint mPaintBg,mPaint1;
    private int animateDuration = 1500;//动画执行的时间

    /**
     * Inset between the track and the fill: the fill stroke is the view height minus twice this
     * value.
     */
    private int padding;

    float line1Width = 0;
    private float value = 0;
    /**
     * Starts at 1, so an unset view computes 0/1 rather than dividing by zero.
     */
    private float totalValue = 1;

    private LinearGradient mLinearGradient;
    private RectF mRectF;
    public ProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProgressView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        TypedArray ta = context.obtainStyledAttributes(attrs,
                R.styleable.ProgressView, defStyleAttr, 0);
        initAttributes(ta);
        initPaint();
    }

    private void initAttributes(TypedArray ta) {
        bgColor = ta.getColor(R.styleable.ProgressView_bgColor, bgColor);
        progressColor = ta.getColor(R.styleable.ProgressView_progressColor, progressColor);
        startColor = ta.getColor(R.styleable.ProgressView_startColor, startColor);
        endColor = ta.getColor(R.styleable.ProgressView_endColor,endColor);
        padding = ta.getDimensionPixelSize(R.styleable.ProgressView_padding,padding);
        ta.recycle();
    }

    private void initPaint(){
        mPaintBg = new Paint();
        mPaintBg.setColor(bgColor);
        mPaintBg.setAntiAlias(true);
        mPaintBg.setDither(true);
        mPaintBg.setStrokeCap(Paint.Cap.ROUND);


        mPaint1 = new Paint();
        mPaint1.setAntiAlias(true);
        mPaint1.setDither(true);
        mPaint1.setStrokeCap(Paint.Cap.ROUND);
        // startColor is 0, which is Color.TRANSPARENT, when the attribute is absent. That case
        // means no gradient, so the solid progress color is used.
        if(startColor == Color.TRANSPARENT){
            mPaint1.setColor(progressColor);
        }
    }

    public int getBgColor() {
        return bgColor;
    }

    public int getProgressColor() {
        return progressColor;
    }

    public void initUI(){
        // Reset first, so a zero total or a view with no size yet leaves the fill empty.
        line1Width = 0;
        // There is no track before the first layout; onSizeChanged calls this again once the view
        // is sized.
        if(mRectF==null)
            return;
        if(totalValue==0)
            invalidate();
        else{
            // For example, a value of 30 out of 40 on a 200 px track gives 0.75 × 200 = 150 px.
            // Ratios above 1 are clamped to the full track.
            float scale = value/totalValue;
            if(scale>=1)
                scale = 1;
            line1Width = scale*(mRectF.width());
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The track rect is w−h wide. Starting the line at centerY (h/2) and ending it at w−h/2
        // leaves room for a round cap of radius h/2 at each end, so both caps stay inside the
        // view.
        float startX = mRectF.centerY();//圆心在Y轴的位置
        float endX = startX+mRectF.width();

        canvas.drawLine(startX,mRectF.centerY(),endX,mRectF.centerY(),mPaintBg);


        if(line1Width==0)
            return;

        // Rebuilt on every draw because the gradient spans only the current fill length, which
        // keeps the end color at the tip of the fill.
        if(startColor!=Color.TRANSPARENT){
            mLinearGradient = new LinearGradient(startX, mRectF.centerY(), startX + (line1Width), mRectF.centerY(), startColor, endColor, Shader.TileMode.CLAMP);
            mPaint1.setShader(mLinearGradient);
        }

        canvas.drawLine(startX,mRectF.centerY(),startX + (line1Width),mRectF.centerY(),mPaint1);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Stroke width equals the view height, so each line draws as a full-height capsule.
        mRectF = new RectF(0,0,w-h,h);
        mPaintBg.setStrokeWidth(h);
        mPaint1.setStrokeWidth(h-2*padding);
        initUI();
    }

    public void setBgColor(int bgColor) {
        try{
            // Accepts either a color resource id or a raw color int: if the resource lookup fails,
            // the argument itself is used as the color.
            bgColor = getResources().getColor(bgColor);
        }catch (Exception e){

        }
        this.bgColor = bgColor;
        if(mPaintBg!=null){
            mPaintBg.setColor(bgColor);
            invalidate();
        }
    }


    public void setProgressColor(int progressColor) {
        try{
            progressColor = getResources().getColor(progressColor);
        }catch (Exception e){

        }
        this.progressColor = progressColor;
        if(mPaint1!=null){
            // Clears any gradient shader so the solid color takes effect.
            mPaint1.setShader(null);
            mPaint1.setColor(progressColor);
            invalidate();
        }
    }

    public void setValue(float value,float totalValue) {
        this.value = value;
        this.totalValue = totalValue;
        initUI();
    }

    public void startAnimator(){
        initUI();
        // Computes the target length, then starts from zero and scales it by the animated
        // fraction; the 0–1000 value range itself is never read.
        final float targetWidth = line1Width;
        line1Width = 0;
        ValueAnimator animator  =ValueAnimator.ofFloat(0,1000);
        animator.setDuration(animateDuration);
        animator.setRepeatCount(0);
        animator.setRepeatMode(ValueAnimator.RESTART);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                line1Width = targetWidth*animation.getAnimatedFraction();
                invalidate();
            }
        });
        animator.start();
    }
}
