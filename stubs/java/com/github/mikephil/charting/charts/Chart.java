// Stand-in for MPAndroidChart 3.1.0 (com.github.mikephil.charting), which no served repository has.
// Base of all charts: a View that holds the chart data, the legend and the description, draws
// the no-data text while it has no data, and runs the grow-in animations (phases 0..1 that the
// subclasses apply when they draw).
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the chart data and redraws on every change, showing a centred no-data text while mData is
 * null. Otherwise it takes the padding and extra offsets off the view, lays out a legend along the
 * bottom and hands the rest to drawChart. animateY and animateXY drive mPhaseX and mPhaseY from 0
 * to 1, invalidating on each frame.
 */
public abstract class Chart<T extends ChartData<? extends IDataSet<? extends Entry>>> extends View {
    protected T mData;
    /**
     * The description is kept but never drawn here, unlike MPAndroidChart, which draws its text at
     * the lower right.
     */
    protected Description mDescription = new Description();
    protected Legend mLegend = new Legend();
    /**
     * This default differs from MPAndroidChart's "No chart data available."
     */
    protected String mNoDataText = "暂无数据";
    protected int mNoDataTextColor = Color.rgb(247, 189, 51);
    protected boolean mTouchEnabled = true;
    protected float mDragDecelerationFrictionCoef = 0.9f;
    protected boolean mHighlightPerTapEnabled = true;
    protected Highlight[] mIndicesToHighlight;
    /** Extra space around the chart in dp (left, top, right, bottom). */
    protected float mExtraLeft, mExtraTop, mExtraRight, mExtraBottom;

    /** How far the data has grown in (1 = fully drawn). */
    protected float mPhaseX = 1f;
    protected float mPhaseY = 1f;
    private ValueAnimator mAnimatorX;
    private ValueAnimator mAnimatorY;

    protected final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mRenderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public Chart(Context context) {
        super(context);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Chart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Shows new data (null shows the no-data text) and redraws. */
    public void setData(T data) {
        mData = data;
        mIndicesToHighlight = null;
        if (data != null) {
            data.notifyDataChanged();
        }
        notifyDataSetChanged();
    }

    public T getData() {
        return mData;
    }

    /** Takes up changed data: works out the extent again and redraws. */
    public void notifyDataSetChanged() {
        if (mData != null) {
            onDataChanged();
        }
        invalidate();
    }

    /** Drops the data and the marks and redraws: the no-data text shows. */
    public void clear() {
        mData = null;
        mIndicesToHighlight = null;
        invalidate();
    }

    /** Hook for the subclasses to work out their ranges from mData. */
    protected void onDataChanged() {
    }

    public Description getDescription() {
        return mDescription;
    }

    public void setDescription(Description desc) {
        mDescription = desc;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public void setNoDataText(String text) {
        mNoDataText = text;
    }

    public void setNoDataTextColor(int color) {
        mNoDataTextColor = color;
    }

    public void setTouchEnabled(boolean enabled) {
        mTouchEnabled = enabled;
    }

    /**
     * The coefficient is clamped as in MPAndroidChart but never used. This stub has no fling, so a
     * drag stops when the finger lifts.
     */
    public void setDragDecelerationFrictionCoef(float coef) {
        if (coef < 0f) {
            coef = 0f;
        }
        if (coef >= 1f) {
            coef = 0.999f;
        }
        mDragDecelerationFrictionCoef = coef;
    }

    /**
     * This flag is only stored, so tapping highlights nothing here, unlike MPAndroidChart.
     */
    public void setHighlightPerTapEnabled(boolean enabled) {
        mHighlightPerTapEnabled = enabled;
    }

    /** Marks the given values; null or empty clears the marks. */
    public void highlightValues(Highlight[] highs) {
        mIndicesToHighlight = (highs == null || highs.length == 0) ? null : highs;
        invalidate();
    }

    protected boolean isHighlighted(int dataSetIndex, float x) {
        if (mIndicesToHighlight == null) {
            return false;
        }
        for (Highlight h : mIndicesToHighlight) {
            if (h != null && h.getDataSetIndex() == dataSetIndex && h.getX() == x) {
                return true;
            }
        }
        return false;
    }

    /** Extra space around the chart in dp. */
    public void setExtraOffsets(float left, float top, float right, float bottom) {
        mExtraLeft = left;
        mExtraTop = top;
        mExtraRight = right;
        mExtraBottom = bottom;
        invalidate();
    }

    public void animateY(int durationMillis) {
        mAnimatorY = startPhase(mAnimatorY, durationMillis, null, false);
    }

    public void animateXY(int durationMillisX, int durationMillisY, Easing.EasingFunction easingX, Easing.EasingFunction easingY) {
        mAnimatorX = startPhase(mAnimatorX, durationMillisX, easingX, true);
        mAnimatorY = startPhase(mAnimatorY, durationMillisY, easingY, false);
    }

    private ValueAnimator startPhase(ValueAnimator old, int duration, Easing.EasingFunction easing, final boolean isX) {
        if (old != null) {
            old.cancel();
        }
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(Math.max(0, duration));
        animator.setInterpolator(easing != null ? easing : new LinearInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float phase = (Float) animation.getAnimatedValue();
                if (isX) {
                    mPhaseX = phase;
                } else {
                    mPhaseY = phase;
                }
                invalidate();
            }
        });
        if (isX) {
            mPhaseX = 0f;
        } else {
            mPhaseY = 0f;
        }
        animator.start();
        return animator;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // A chart taken off screen ends its animation fully drawn.
        if (mAnimatorX != null) {
            mAnimatorX.cancel();
            mAnimatorX = null;
        }
        if (mAnimatorY != null) {
            mAnimatorY.cancel();
            mAnimatorY = null;
        }
        mPhaseX = 1f;
        mPhaseY = 1f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData == null) {
            if (!TextUtils.isEmpty(mNoDataText)) {
                mTextPaint.setColor(mNoDataTextColor);
                mTextPaint.setTextSize(dp(12f));
                mTextPaint.setTypeface(null);
                mTextPaint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(mNoDataText, getWidth() / 2f, getHeight() / 2f, mTextPaint);
            }
            return;
        }
        RectF area = new RectF(getPaddingLeft() + dp(mExtraLeft), getPaddingTop() + dp(mExtraTop),
                getWidth() - getPaddingRight() - dp(mExtraRight), getHeight() - getPaddingBottom() - dp(mExtraBottom));
        float legendHeight = drawLegend(canvas, area);
        area.bottom -= legendHeight;
        if (area.width() <= 0 || area.height() <= 0) {
            return;
        }
        drawChart(canvas, area);
    }

    /** Draws the data, axes and labels inside the area. */
    protected abstract void drawChart(Canvas canvas, RectF area);

    /** Legend rows: labels with their colours; by default one per labelled data set. */
    protected void collectLegend(List<String> labels, List<Integer> colors) {
        for (int i = 0; i < mData.getDataSetCount(); i++) {
            IDataSet<? extends Entry> set = mData.getDataSetByIndex(i);
            if (!TextUtils.isEmpty(set.getLabel())) {
                labels.add(set.getLabel());
                colors.add(set.getColor());
            }
        }
    }

    /** Draws the legend at the bottom of the area; returns the height it takes. */
    private float drawLegend(Canvas canvas, RectF area) {
        // The legend always sits at the bottom, left-aligned in wrapped rows with square forms.
        // The library's position, alignment, orientation and form settings play no part.
        if (mLegend == null || !mLegend.isEnabled()) {
            return 0f;
        }
        List<String> labels = new ArrayList<>();
        List<Integer> colors = new ArrayList<>();
        collectLegend(labels, colors);
        if (labels.isEmpty()) {
            return 0f;
        }
        mTextPaint.setTextSize(dp(mLegend.getTextSize()));
        mTextPaint.setTypeface(mLegend.getTypeface());
        mTextPaint.setTextAlign(Paint.Align.LEFT);
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        float lineHeight = fm.descent - fm.ascent;
        float box = dp(Legend.FORM_SIZE);
        float gap = dp(6f);
        // Lay the items out in rows that fit the width.
        List<float[]> positions = new ArrayList<>();
        float x = area.left;
        int rows = 1;
        for (String label : labels) {
            float w = box + gap / 2 + mTextPaint.measureText(label);
            if (x > area.left && x + w > area.right) {
                x = area.left;
                rows++;
            }
            positions.add(new float[]{x, rows - 1});
            x += w + gap;
        }
        float height = rows * lineHeight + dp(mLegend.getYOffset());
        float top = area.bottom - rows * lineHeight;
        for (int i = 0; i < labels.size(); i++) {
            float[] p = positions.get(i);
            float rowTop = top + p[1] * lineHeight;
            float cy = rowTop + lineHeight / 2f;
            mRenderPaint.setStyle(Paint.Style.FILL);
            mRenderPaint.setColor(colors.get(i));
            canvas.drawRect(p[0], cy - box / 2, p[0] + box, cy + box / 2, mRenderPaint);
            mTextPaint.setColor(mLegend.getTextColor());
            canvas.drawText(labels.get(i), p[0] + box + gap / 2, rowTop - fm.ascent, mTextPaint);
        }
        return height;
    }

    protected float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
