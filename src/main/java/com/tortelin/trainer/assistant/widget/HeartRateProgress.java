/*
 * Draws a 270-degree gauge: coloured tick marks split into six bands by five grey separator ticks,
 * a grey track with a coloured progress arc over it, and a bitmap thumb turned to the current
 * angle. onSizeChanged builds three square rects and the base path from the shorter view side.
 * onDraw centres each rect in turn and rotates the canvas so the arcs open at the bottom.
 * setProgress clamps a value to 0–270 and starts a ValueAnimator. Each animator update writes
 * mCurrentDegree and invalidates, so every frame redraws at the animated angle. mCurrentDegree is
 * shared by setProgress, the animator and onDraw.
 */
package com.tortelin.trainer.assistant.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.tortelin.trainer.assistant.R;
import com.tortelin.trainer.assistant.frame.utils.DensityUtils;

public class HeartRateProgress extends View {

    private Paint mPaintRing; //画笔：绘制arc
    private Paint mPaintTickMark; //画笔：绘制刻度
    private Paint mPaintOuterRing; //画笔：外层进度
    private Paint mPaintCurrentTickMark; //画笔：分隔刻度

    /**
     * Stroke width of the base ring; initPaint sets it to 40 dp, and the ring_width attribute can
     * replace that.
     */
    private int ringWidth;
    /**
     * Always 5 dp, because initAttributes sets it without reading any attribute.
     */
    private int tickMarkWidth;

    /**
     * The three rects are built at the origin in onSizeChanged and centred by canvas translates in
     * onDraw, so onDraw needs them to be non-null.
     */
    private RectF mRectFRing;
    private RectF mRectFOuterRing;
    private RectF mRectFSplitTickMark;

    private Path mPathRing;

    private int ringStartColor = 0xFF4D7AFE;
    private int ringMiddleColor = 0xFF56ABFE;
    private int ringEndColor = 0xFF4758FE;
    /**
     * Angle in degrees along the 270-degree sweep, kept in 0–270 by setProgress; during an
     * animation it holds the truncated animated value rather than the target.
     */
    private float mCurrentDegree = 0;//当前显示的健康值
    /**
     * Angle an animation starts from, taken from mCurrentDegree when setProgress is called.
     */
    private float mStartDegree = 0;//动画：上一个数

    private int tickMarkColor = 0x20FFFFFF;
    private int thumbnailBackground= R.mipmap.ic_thum_1;
    private int animateDuration = 800;
    private int splitTickMarkColor = 0xFF666666;

    /**
     * Chosen again in every onDraw from the band that mCurrentDegree falls in.
     */
    Bitmap thumbnailBitmap;

    /**
     * Kept so the next setProgress can cancel a running animation before it starts a new one.
     */
    private ValueAnimator mAnimator;

    public HeartRateProgress(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HeartRateProgress(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {

        // initPaint runs first because it sets the 40 dp ringWidth, which initAttributes passes as
        // the fallback when ring_width is absent.
        initPaint();
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.HeartRateProgress, defStyleAttr, 0);
        initAttributes(ta);
        ta.recycle();

    }

    private void initAttributes(TypedArray ta) {
        ringStartColor = ta.getColor(R.styleable.HeartRateProgress_ring_atart_color, ringStartColor);
        ringMiddleColor = ta.getColor(R.styleable.HeartRateProgress_ring_middle_color, ringMiddleColor);
        ringEndColor = ta.getColor(R.styleable.HeartRateProgress_ring_end_color, ringEndColor);
        tickMarkColor = ta.getColor(R.styleable.HeartRateProgress_tickMark_color, tickMarkColor);
        animateDuration = ta.getInt(R.styleable.HeartRateProgress_animate_duration, animateDuration);
        ringWidth = ta.getDimensionPixelOffset(R.styleable.HeartRateProgress_ring_width, ringWidth);
        tickMarkWidth = DensityUtils.dip2px(getContext(), 5);
    }

    private void initPaint() {
        mPaintRing = new Paint();
        mPaintRing.setAntiAlias(true);
        mPaintRing.setDither(true);

        mPaintTickMark = new Paint();
        mPaintTickMark.setAntiAlias(true);
        mPaintTickMark.setDither(true);

        mPaintOuterRing = new Paint();
        mPaintOuterRing.setAntiAlias(true);
        mPaintOuterRing.setDither(true);

        mPaintCurrentTickMark = new Paint();
        mPaintCurrentTickMark.setAntiAlias(true);
        mPaintCurrentTickMark.setDither(true);

        mPathRing = new Path();

        ringWidth = DensityUtils.dip2px(getContext(), 40);
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        //位移画布
        float offsetX = (getWidth() - mRectFRing.width()) / 2;
        float offsetY = (getHeight() - mRectFRing.height()) / 2;
        canvas.translate(offsetX, offsetY);

        //绘制透明底环
        canvas.save();
        // drawArc puts 0 degrees at the 3 o'clock position and sweeps clockwise. Turning the
        // canvas 135 degrees around the ring centre makes a 0–270 arc start at lower left and end
        // at lower right, which leaves the gap at the bottom.
        canvas.rotate(135f, mRectFRing.width() / 2, mRectFRing.height() / 2);
        mPaintRing.setStyle(Paint.Style.STROKE);
        mPaintRing.setStrokeWidth(ringWidth);
        mPaintRing.setColor(0x00FFFFFF);
        canvas.drawPath(mPathRing, mPaintRing);
        canvas.restore();

        //绘制rect-刻度
        canvas.rotate(135f, mRectFRing.width()/2, mRectFRing.height() / 2);
        mPaintTickMark.setStyle(Paint.Style.STROKE);
        mPaintTickMark.setStrokeWidth(tickMarkWidth);
        canvas.save();
        // Walks 0 to 270 in 5-degree steps, 55 positions in all. The five multiples of 45 strictly
        // inside the range (45, 90, 135, 180, 225) are left to the separator loop, so 50 ticks are
        // drawn here, each a 1-degree arc.
        for (int i = 0; i <= 270; i+=5) {

            if (i > 0 && i != 270 && i%45 ==0){

            } else {
                // Picks the band colour with strict less-than, e.g. i = 50 gets the second colour;
                // i = 270 matches no branch and keeps the colour set for 265.
                if (i < 45) {
                    mPaintTickMark.setColor(0xFFAAAAAA);
                } else if (i < 90) {
                    mPaintTickMark.setColor(0xFF5BAFFF);
                } else if (i < 135) {
                    mPaintTickMark.setColor(0xFF99CF3D);
                } else if (i < 180) {
                    mPaintTickMark.setColor(0xFFF6A704);
                } else if (i < 225) {
                    mPaintTickMark.setColor(0xFFEE760F);
                } else if (i < 270) {
                    mPaintTickMark.setColor(0xFFF56066);
                }
                canvas.drawArc(mRectFRing, i, 1f, false, mPaintTickMark);
            }

        }
        canvas.restore();

        //绘制rect-分隔刻度
        float offsetX1 = (getWidth() - mRectFSplitTickMark.width()) / 2;
        float offsetY1 = (getHeight() - mRectFSplitTickMark.height()) / 2;
        // Moves only by the difference between the two centring offsets, because the canvas is
        // already translated by offsetX and offsetY.
        canvas.translate(offsetX1 - offsetX, offsetY1 - offsetY);
        mPaintCurrentTickMark.setStyle(Paint.Style.STROKE);
        mPaintCurrentTickMark.setStrokeWidth(DensityUtils.dip2px(getContext(), 8));
        mPaintCurrentTickMark.setColor(splitTickMarkColor);
        canvas.save();
        // Draws only at the five positions the first loop skipped, with an 8 dp stroke on the
        // slightly smaller mRectFSplitTickMark.
        for (int i = 0; i <= 270; i += 5) {
            if (i > 0 && i != 270 && i%45 ==0) {
                canvas.drawArc(mRectFSplitTickMark, i, 1f, false, mPaintCurrentTickMark);
            }
        }
        canvas.restore();

        //绘制外层进度
        mPaintOuterRing.setStyle(Paint.Style.STROKE);
        mPaintOuterRing.setStrokeWidth(DensityUtils.dip2px(getContext(), 5));
        mPaintOuterRing.setStrokeCap(Paint.Cap.ROUND);
        canvas.translate((getWidth() - mRectFOuterRing.width()) / 2 - offsetX1, (getHeight() - mRectFOuterRing.height()) / 2 - offsetY1);
        canvas.save();
        mPaintOuterRing.setColor(0xFFE8E8E8);
        // The full 270-degree track is drawn first so the progress arc covers it from the start.
        canvas.drawArc(mRectFOuterRing, 0, 270f, false, mPaintOuterRing);

        // These bands use <=, so a boundary value falls in the lower band: 90 gives ic_thum_2 and
        // the second colour, and 91 gives ic_thum_3. The cast requires each of these mipmaps to
        // load as a BitmapDrawable.
        if (mCurrentDegree<=45) {
            thumbnailBitmap = ((BitmapDrawable) getResources().getDrawable(R.mipmap.ic_thum_1)).getBitmap();
            mPaintOuterRing.setColor(0xFFAAAAAA);
        } else if (mCurrentDegree<=90) {
            thumbnailBitmap = ((BitmapDrawable) getResources().getDrawable(R.mipmap.ic_thum_2)).getBitmap();
            mPaintOuterRing.setColor(0xFF5BAFFF);
        }else if (mCurrentDegree<=135) {
            thumbnailBitmap = ((BitmapDrawable) getResources().getDrawable(R.mipmap.ic_thum_3)).getBitmap();
            mPaintOuterRing.setColor(0xFF99CF3D);
        }else if (mCurrentDegree<=180) {
            thumbnailBitmap = ((BitmapDrawable) getResources().getDrawable(R.mipmap.ic_thum_4)).getBitmap();
            mPaintOuterRing.setColor(0xFFF6A704);
        }else if (mCurrentDegree<=225) {
            thumbnailBitmap = ((BitmapDrawable) getResources().getDrawable(R.mipmap.ic_thum_5)).getBitmap();
            mPaintOuterRing.setColor(0xFFEE760F);
        } else {
            thumbnailBitmap = ((BitmapDrawable) getResources().getDrawable(R.mipmap.ic_thum_6)).getBitmap();
            mPaintOuterRing.setColor(0xFFF56066);
        }
        canvas.drawArc(mRectFOuterRing, 0, mCurrentDegree, false, mPaintOuterRing);
        canvas.restore();

        // preRotate puts the rotation before the translation, so the bitmap is first turned by
        // mCurrentDegree about the given pivot in its own coordinates and then moved into place by
        // the translate.
        Matrix matrix = new Matrix();
        //调整滑块位置
        matrix.setTranslate(mRectFOuterRing.width() - thumbnailBitmap.getHeight()/2, mRectFOuterRing.width()/2 - thumbnailBitmap.getWidth()/2 + 1);
        //按当前进度绕圆环中心旋转滑块
        matrix.preRotate(mCurrentDegree, -(mRectFOuterRing.width()/2 - thumbnailBitmap.getHeight()/2),  thumbnailBitmap.getHeight()/2);
        canvas.save();
        canvas.drawBitmap(thumbnailBitmap, matrix, mPaintOuterRing);//根据matrix来画图
        canvas.restore();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // The gauge is square: its size is the shorter side minus a 20 dp padding, and the three
        // rects are that size minus 40, 15 and 42 dp. For a 400 by 600 view where dip2px returns
        // 20, 40, 15 and 42 for those arguments, size is 380 and the rects are 340, 365 and 338
        // wide.
        float minWH = Math.min(w, h);
        float padding = DensityUtils.dip2px(getContext(), 20);
        float size = minWH - padding;
        mRectFRing = new RectF(0, 0, size - DensityUtils.dip2px(getContext(), 40), size - DensityUtils.dip2px(getContext(), 40));
        mRectFOuterRing = new RectF(0, 0, size - DensityUtils.dip2px(getContext(), 15), size - DensityUtils.dip2px(getContext(), 15));
        mRectFSplitTickMark = new RectF(0, 0, size - DensityUtils.dip2px(getContext(), 42), size - DensityUtils.dip2px(getContext(), 42));

        // Reset before adding so that repeated size changes don't stack arcs in the path.
        mPathRing.reset();

        mPathRing.addArc(mRectFRing, 0f, 270f);
    }

    /**
     * 设置进度
     * @param value
     */
    public void setProgress(float value){
        // Negative values clamp to 0 and values above 270 clamp to 270, e.g. 300 animates to 270.
        if (value < 0) {
            value = 0;
        }
        // Because the start comes from mCurrentDegree, a call during a running animation continues
        // from the angle currently shown.
        mStartDegree = mCurrentDegree;
        mCurrentDegree = value;
        if (mCurrentDegree > 270) {
            mCurrentDegree = 270;
        }
        startAnimator();
    }

    public void startAnimator(){
        // Cancelling stops further updates, so the old animator can't overwrite mCurrentDegree
        // while the new one runs.
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        ValueAnimator animator = ValueAnimator.ofFloat(mStartDegree, mCurrentDegree);
        mAnimator = animator;
        animator.setDuration(animateDuration);
        animator.setRepeatCount(0);
        animator.setRepeatMode(ValueAnimator.RESTART);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {

                float currentValuer = (Float) animation.getAnimatedValue();
                // Truncates to a whole degree, e.g. 37.8 becomes 37, so a fractional target such
                // as 99.5 ends at 99.
                mCurrentDegree = (int)(0 + currentValuer);
                // Each update triggers onDraw, which picks the band colour and thumb from the new
                // angle.
                HeartRateProgress.this.invalidate();
            }
        });
        animator.start();
    }
}
