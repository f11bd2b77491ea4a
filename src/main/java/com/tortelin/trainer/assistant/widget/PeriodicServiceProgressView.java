/*
 * Draws a rounded track with a progress bar inside it, optionally shaded with a left-to-right
 * gradient. Colours and an inner padding come from XML attributes in the constructor, and
 * initPaint depends on them being read first. setValue stores a value and a total, and initUI
 * turns them into a pixel width. onSizeChanged calls initUI again, so a value set before layout is
 * applied once the size is known.
 */
package com.tortelin.trainer.assistant.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.tortelin.trainer.assistant.R;

public class PeriodicServiceProgressView extends View {

    /**
     * Width w - h, set in onSizeChanged; null before layout.
     */
    private RectF mRectF;
    private LinearGradient mLinearGradient;


    private Paint mPaint1, mPaintBg;

    //背景颜色
    private int bgColor = 0xffF2F2F2;
    // 进度颜色
    private int progressColor = 0xff12C48B;



    /**
     * Inset in pixels: the progress stroke is thinned by twice this, and the progress line and its
     * end circle are shifted by it.
     */
    private int padding;
    //开始渐变色
    private int startColor;
    //结束渐变色
    private int endColor;
    private int animateDuration = 1500;
    /**
     * Progress end in pixels, from initUI; at 0 no progress is drawn.
     */
    float line1Width = 0;
    /**
     * Value and total from setValue; the total starts at 1.
     */
    private float value = 0;
    private float totalValue = 1;

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The butt-capped track runs from 0 to w - h. The circle of radius h/2 centred at its end
        // rounds the right side, ending at w - h/2.
        canvas.drawLine(0, mRectF.centerY(), mRectF.width(), mRectF.centerY(), mPaintBg);
        canvas.drawCircle(mRectF.width(), mRectF.centerY(), mRectF.centerY(), mPaintBg);

        if (line1Width!=0) {
            if (startColor!=0){//设置了开始渐变色才使用渐变
                // Rebuilt on every draw because the gradient's end follows line1Width, so the end
                // colour always lands on the progress tip.
                mLinearGradient =new LinearGradient(0, mRectF.centerY(), line1Width, mRectF.centerY(), startColor, endColor, Shader.TileMode.CLAMP); //线性渲染, 先初始化它,再将它传给paint对象
                mPaint1.setShader(mLinearGradient);//将LinearGradient对象添加到Paint对象中
            }
            canvas.drawLine(padding, mRectF.centerY(), line1Width, mRectF.centerY(), mPaint1);
            // End circle of half the progress stroke width, centred padding pixels past the line's
            // end.
            canvas.drawCircle(line1Width+padding, mRectF.centerY(), mPaint1.getStrokeWidth()/2, mPaint1);

        }
    }

    public PeriodicServiceProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PeriodicServiceProgressView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        // Attributes are read before initPaint, which needs the colours and startColor.
        initAttributes(context.obtainStyledAttributes(attrs, R.styleable.PeriodicServiceProgressView, defStyleAttr, 0));
        initPaint();
    }

    private void initAttributes(TypedArray a) {

        bgColor = a.getColor(R.styleable.PeriodicServiceProgressView_psp_bg_color, bgColor);
        progressColor = a.getColor(R.styleable.PeriodicServiceProgressView_psp_progress_color, progressColor);
        startColor = a.getColor(R.styleable.PeriodicServiceProgressView_psp_start_color, startColor);
        endColor = a.getColor(R.styleable.PeriodicServiceProgressView_psp_end_color, endColor);
        // The dimension is converted to whole pixels; the default padding is 0.
        padding = a.getDimensionPixelSize(R.styleable.PeriodicServiceProgressView_psp_padding, padding);

        // Recycling after the last read returns the TypedArray, which must not be used afterwards.
        a.recycle();

    }

    public int getBgColor() {
        return bgColor;
    }

    public int getProgressColor() {
        return progressColor;
    }

    /**
     * The progress paint takes progressColor only when there is no start colour; otherwise onDraw
     * gives it a gradient shader.
     */
    public void initPaint() {
        mPaintBg = new Paint();
        mPaintBg.setColor(bgColor);
        mPaintBg.setAntiAlias(true);
        mPaintBg.setDither(true);
        mPaintBg.setStrokeCap(Paint.Cap.BUTT);

        mPaint1 = new Paint();
        mPaint1.setAntiAlias(true);
        mPaint1.setDither(true);
        mPaint1.setStrokeCap(Paint.Cap.BUTT);

        if (startColor==0){
            mPaint1.setColor(progressColor);
        }

    }

    /**
     * Before layout it only clears the width. Worked case: value 3, total 4 and width 200 give
     * 150; a value above the total is clamped to the full width.
     */
    public void initUI() {

        line1Width = 0;
        if (mRectF==null) return;

        // A zero total draws an empty bar instead of dividing by zero.
        if (totalValue==0){invalidate();return;}

        float scale = value/totalValue;
        line1Width = (scale>=1?1:scale)*mRectF.width();

        invalidate();
    }


    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mRectF = new RectF(0, 0, w - h , h);
        mPaintBg.setStrokeWidth(h);
        // Padding 4 with height 20 gives a 12-pixel progress stroke inside a 20-pixel track.
        mPaint1.setStrokeWidth(h-padding*2);

        // Recomputes the width for the new size from the stored value and total.
        initUI();
    }

    /**
     * Stores the colour only; the paints took their colours in initPaint.
     */
    public void setBgColor(int bgColor) {
        this.bgColor = bgColor;
    }


    public void setProgressColor(int progressColor) {
        this.progressColor = progressColor;
    }

    public void setValue(float value,float totalValue) {
        this.value = value;
        this.totalValue = totalValue;
        initUI();
    }

}
