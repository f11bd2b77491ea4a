// Stand-in for MPAndroidChart 3.1.0 (com.github.mikephil.charting), which no served repository has.
// Base of the charts with an x axis and two value axes (line and bar charts). It works out the
// axis ranges from the data, shows a window of the x range (limited by the visible-range settings,
// moved by moveViewToX or by dragging), and draws grid, axis lines and axis labels around the
// content that the subclasses fill with their data.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewParent;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

/**
 * Derives the x range and both value ranges from the data in calcAxes, then shows a window of the
 * x range no wider than the visible-range maximum. toPixel maps values into mContent for the
 * subclasses' drawData and drawValues. drawChart sizes mContent around the axis labels, then draws
 * the grid, the clipped data, the axis lines, the values and the labels in that order. A
 * one-finger drag moves the window by setting mViewLeftX, which calcAxes clamps on the next draw.
 */
public abstract class BarLineChartBase<T extends ChartData<? extends IDataSet<? extends Entry>>> extends Chart<T> {
    protected XAxis mXAxis = new XAxis();
    protected YAxis mAxisLeft = new YAxis();
    protected YAxis mAxisRight = new YAxis();
    protected boolean mDrawGridBackground = false;
    protected int mGridBackgroundColor = Color.rgb(240, 240, 240);
    protected boolean mDragEnabled = true;
    protected boolean mScaleXEnabled = true;
    protected boolean mScaleYEnabled = true;
    protected boolean mPinchZoomEnabled = false;
    protected boolean mDoubleTapToZoomEnabled = true;
    protected int mMaxVisibleCount = 100;
    protected float mVisibleXRangeMinimum = 0f;
    protected float mVisibleXRangeMaximum = Float.MAX_VALUE;
    /** Left end of the shown x window; NaN shows the window from the start of the data. */
    protected float mViewLeftX = Float.NaN;

    /** Where the data is drawn, and the x window shown in it. */
    protected final RectF mContent = new RectF();
    protected float mWinMin = 0f;
    protected float mWinMax = 1f;
    private float mFullMin = 0f;
    private float mFullMax = 1f;

    private float mLastTouch;
    private boolean mDragging;
    private final float[] mPt = new float[2];

    public BarLineChartBase(Context context) {
        super(context);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarLineChartBase(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public void setDrawGridBackground(boolean enabled) {
        mDrawGridBackground = enabled;
    }

    public void setDragEnabled(boolean enabled) {
        mDragEnabled = enabled;
    }

    /**
     * Scaling, pinch zoom and double-tap zoom are only stored, because this stub has no zoom
     * gestures. MPAndroidChart zooms on pinch and double tap by default.
     */
    public void setScaleEnabled(boolean enabled) {
        mScaleXEnabled = enabled;
        mScaleYEnabled = enabled;
    }

    public void setScaleXEnabled(boolean enabled) {
        mScaleXEnabled = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        mPinchZoomEnabled = enabled;
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
        mDoubleTapToZoomEnabled = enabled;
    }

    /** Values are drawn only while fewer entries than this are in view. */
    public void setMaxVisibleValueCount(int count) {
        mMaxVisibleCount = count;
    }

    /** The window shows at most this much of the x range; the rest is reached by dragging. */
    public void setVisibleXRangeMaximum(float maxXRange) {
        mVisibleXRangeMaximum = maxXRange;
        invalidate();
    }

    /**
     * The minimum is stored but never read, since without zooming there is nothing for it to
     * limit.
     */
    public void setVisibleXRange(float minXRange, float maxXRange) {
        mVisibleXRangeMinimum = minXRange;
        mVisibleXRangeMaximum = maxXRange;
        invalidate();
    }

    /** Moves the left end of the window to the x value (as far as the data reaches). */
    public void moveViewToX(float xValue) {
        mViewLeftX = xValue;
        invalidate();
    }

    /** True when x runs up the chart and values run to the right. */
    protected boolean isHorizontal() {
        return false;
    }

    /** Extra x space on each side of the data (bars use half their width). */
    protected float xPadding() {
        return 0f;
    }

    /** True when the value axes must reach zero (bars stand on zero). */
    protected boolean valueAxisIncludesZero() {
        return false;
    }

    /** Works out the x window and the ranges and labels of all axes. */
    protected void calcAxes() {
        float pad = xPadding();
        mXAxis.calculate(mData.getXMin() - pad, mData.getXMax() + pad);
        mFullMin = mXAxis.mAxisMinimum;
        mFullMax = mXAxis.mAxisMaximum;
        float full = mFullMax - mFullMin;
        float width = Math.min(full, mVisibleXRangeMaximum);
        if (width <= 0f) {
            width = full > 0f ? full : 1f;
        }
        float left = Float.isNaN(mViewLeftX) ? mFullMin : mViewLeftX;
        left = Math.max(mFullMin, Math.min(left, mFullMax - width));
        mViewLeftX = Float.isNaN(mViewLeftX) ? Float.NaN : left;
        mWinMin = left;
        mWinMax = left + width;
        mXAxis.mAxisMinimum = mWinMin;
        mXAxis.mAxisMaximum = mWinMax;
        mXAxis.computeLabels();

        float yMin = mData.getYMin();
        float yMax = mData.getYMax();
        if (valueAxisIncludesZero()) {
            yMin = Math.min(0f, yMin);
            yMax = Math.max(0f, yMax);
        }
        // Both value axes take the range of all data sets. MPAndroidChart gives each axis only the
        // sets that depend on it.
        mAxisLeft.calculate(yMin, yMax);
        mAxisLeft.computeLabels();
        mAxisRight.calculate(yMin, yMax);
        mAxisRight.computeLabels();
    }

    /** Pixel position of (x, y) on the given value axis. */
    protected float[] toPixel(float x, float y, YAxis axis) {
        float xr = (x - mWinMin) / (mWinMax - mWinMin);
        float yr = (y - axis.mAxisMinimum) / (axis.mAxisMaximum - axis.mAxisMinimum);
        if (isHorizontal()) {
            mPt[0] = mContent.left + yr * mContent.width();
            mPt[1] = mContent.bottom - xr * mContent.height();
        } else {
            mPt[0] = mContent.left + xr * mContent.width();
            mPt[1] = mContent.bottom - yr * mContent.height();
        }
        return mPt;
    }

    /** Pixel rectangle of the x span [x1, x2] and value span [y1, y2]. */
    protected RectF toPixelRect(float x1, float x2, float y1, float y2, YAxis axis) {
        float[] a = toPixel(x1, y1, axis);
        float ax = a[0], ay = a[1];
        float[] b = toPixel(x2, y2, axis);
        return new RectF(Math.min(ax, b[0]), Math.min(ay, b[1]), Math.max(ax, b[0]), Math.max(ay, b[1]));
    }

    /** Draws the data inside mContent (clipped to it). */
    protected abstract void drawData(Canvas canvas);

    /** Draws the value texts of the data. */
    protected abstract void drawValues(Canvas canvas);

    /** Number of entries whose x lies in the shown window. */
    protected int visibleEntryCount() {
        int count = 0;
        for (int i = 0; i < mData.getDataSetCount(); i++) {
            IDataSet<? extends Entry> set = mData.getDataSetByIndex(i);
            for (int j = 0; j < set.getEntryCount(); j++) {
                float x = set.getEntryForIndex(j).getX();
                if (x >= mWinMin && x <= mWinMax) {
                    count++;
                }
            }
        }
        return count;
    }

    protected boolean valuesAllowed() {
        return visibleEntryCount() < mMaxVisibleCount;
    }

    @Override
    protected void drawChart(Canvas canvas, RectF area) {
        calcAxes();
        boolean horizontal = isHorizontal();
        boolean xLabels = mXAxis.isEnabled() && mXAxis.isDrawLabelsEnabled();
        boolean leftLabels = mAxisLeft.isEnabled() && mAxisLeft.isDrawLabelsEnabled();
        boolean rightLabels = mAxisRight.isEnabled() && mAxisRight.isDrawLabelsEnabled();
        float[] xSize = labelSize(mXAxis);
        float[] leftSize = labelSize(mAxisLeft);
        float[] rightSize = labelSize(mAxisRight);
        // Any position other than BOTTOM is laid out as TOP here. MPAndroidChart also has
        // BOTH_SIDED and the inside positions, and its default is TOP.
        boolean xAtBottom = mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM;

        float l = area.left, t = area.top, r = area.right, b = area.bottom;
        if (!horizontal) {
            float xSpace = xLabels ? rotatedHeight(xSize) + dp(mXAxis.getYOffset()) : 0f;
            if (xAtBottom) {
                b -= xSpace;
                t += leftSize[1] / 2f;
            } else {
                t += xSpace;
                b -= leftSize[1] / 2f;
            }
            l += leftLabels ? leftSize[0] + dp(mAxisLeft.getXOffset()) : 0f;
            r -= rightLabels ? rightSize[0] + dp(mAxisRight.getXOffset()) : 0f;
            // Room for the first and last x label, which are centred on the content's ends.
            if (xLabels && mXAxis.getLabelRotationAngle() == 0f) {
                l = Math.max(l, area.left + xSize[0] / 2f);
                r = Math.min(r, area.right - xSize[0] / 2f);
            }
        } else {
            float xSpace = xLabels ? xSize[0] + dp(mXAxis.getXOffset()) : 0f;
            if (xAtBottom) {
                l += xSpace;
            } else {
                r -= xSpace;
            }
            t += leftLabels ? leftSize[1] + dp(mAxisLeft.getYOffset() + 2f) : 0f;
            b -= rightLabels ? rightSize[1] + dp(mAxisRight.getYOffset() + 2f) : xSize[1] / 2f;
            if (!leftLabels) {
                t += xSize[1] / 2f;
            }
        }
        mContent.set(l, t, r, b);
        if (mContent.width() <= 0 || mContent.height() <= 0) {
            return;
        }

        if (mDrawGridBackground) {
            mRenderPaint.setStyle(Paint.Style.FILL);
            mRenderPaint.setColor(mGridBackgroundColor);
            canvas.drawRect(mContent, mRenderPaint);
        }
        drawGrid(canvas);

        canvas.save();
        canvas.clipRect(mContent);
        drawData(canvas);
        canvas.restore();

        drawAxisLines(canvas);
        drawValues(canvas);
        drawAxisLabels(canvas, xAtBottom);
    }

    private void setupLabelPaint(AxisBase axis) {
        mTextPaint.setTextSize(dp(axis.getTextSize()));
        mTextPaint.setTypeface(axis.getTypeface());
        mTextPaint.setColor(axis.getTextColor());
    }

    /** Widest label width and label height of an axis. */
    private float[] labelSize(AxisBase axis) {
        setupLabelPaint(axis);
        float w = 0f;
        for (float v : axis.mEntries) {
            String s = axis.getValueFormatter().getFormattedValue(v);
            if (s != null) {
                w = Math.max(w, mTextPaint.measureText(s));
            }
        }
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        return new float[]{w, fm.descent - fm.ascent};
    }

    private float rotatedHeight(float[] size) {
        double a = Math.toRadians(mXAxis.getLabelRotationAngle());
        return (float) (Math.abs(Math.sin(a)) * size[0] + Math.abs(Math.cos(a)) * size[1]);
    }

    private void drawGrid(Canvas canvas) {
        mRenderPaint.setStyle(Paint.Style.STROKE);
        // Grid lines are always 1 dp wide here, whereas MPAndroidChart uses each axis's grid line
        // width.
        mRenderPaint.setStrokeWidth(dp(1f));
        if (mXAxis.isEnabled() && mXAxis.isDrawGridLinesEnabled()) {
            mRenderPaint.setColor(mXAxis.getGridColor());
            mRenderPaint.setPathEffect(mXAxis.getGridDashPathEffect());
            for (float v : mXAxis.mEntries) {
                float[] p = toPixel(v, 0f, mAxisLeft);
                if (isHorizontal()) {
                    canvas.drawLine(mContent.left, p[1], mContent.right, p[1], mRenderPaint);
                } else {
                    canvas.drawLine(p[0], mContent.top, p[0], mContent.bottom, mRenderPaint);
                }
            }
        }
        YAxis[] axes = {mAxisLeft, mAxisRight};
        for (YAxis axis : axes) {
            if (!axis.isEnabled() || !axis.isDrawGridLinesEnabled()) {
                continue;
            }
            mRenderPaint.setColor(axis.getGridColor());
            mRenderPaint.setPathEffect(axis.getGridDashPathEffect());
            for (float v : axis.mEntries) {
                float[] p = toPixel(mWinMin, v, axis);
                if (isHorizontal()) {
                    canvas.drawLine(p[0], mContent.top, p[0], mContent.bottom, mRenderPaint);
                } else {
                    canvas.drawLine(mContent.left, p[1], mContent.right, p[1], mRenderPaint);
                }
            }
        }
        mRenderPaint.setPathEffect(null);
    }

    private void drawAxisLines(Canvas canvas) {
        mRenderPaint.setStyle(Paint.Style.STROKE);
        // Axis lines are also fixed at 1 dp, ignoring the axis line width the library would apply.
        mRenderPaint.setStrokeWidth(dp(1f));
        boolean horizontal = isHorizontal();
        boolean xAtBottom = mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM;
        if (mXAxis.isEnabled() && mXAxis.isDrawAxisLineEnabled()) {
            mRenderPaint.setColor(mXAxis.getAxisLineColor());
            if (horizontal) {
                float x = xAtBottom ? mContent.left : mContent.right;
                canvas.drawLine(x, mContent.top, x, mContent.bottom, mRenderPaint);
            } else {
                float y = xAtBottom ? mContent.bottom : mContent.top;
                canvas.drawLine(mContent.left, y, mContent.right, y, mRenderPaint);
            }
        }
        if (mAxisLeft.isEnabled() && mAxisLeft.isDrawAxisLineEnabled()) {
            mRenderPaint.setColor(mAxisLeft.getAxisLineColor());
            if (horizontal) {
                canvas.drawLine(mContent.left, mContent.top, mContent.right, mContent.top, mRenderPaint);
            } else {
                canvas.drawLine(mContent.left, mContent.top, mContent.left, mContent.bottom, mRenderPaint);
            }
        }
        if (mAxisRight.isEnabled() && mAxisRight.isDrawAxisLineEnabled()) {
            mRenderPaint.setColor(mAxisRight.getAxisLineColor());
            if (horizontal) {
                canvas.drawLine(mContent.left, mContent.bottom, mContent.right, mContent.bottom, mRenderPaint);
            } else {
                canvas.drawLine(mContent.right, mContent.top, mContent.right, mContent.bottom, mRenderPaint);
            }
        }
    }

    private void drawAxisLabels(Canvas canvas, boolean xAtBottom) {
        boolean horizontal = isHorizontal();
        if (mXAxis.isEnabled() && mXAxis.isDrawLabelsEnabled()) {
            setupLabelPaint(mXAxis);
            Paint.FontMetrics fm = mTextPaint.getFontMetrics();
            float angle = mXAxis.getLabelRotationAngle();
            for (float v : mXAxis.mEntries) {
                String s = mXAxis.getValueFormatter().getFormattedValue(v);
                if (TextUtils.isEmpty(s)) {
                    continue;
                }
                float[] p = toPixel(v, 0f, mAxisLeft);
                if (horizontal) {
                    mTextPaint.setTextAlign(xAtBottom ? Paint.Align.RIGHT : Paint.Align.LEFT);
                    float x = xAtBottom ? mContent.left - dp(mXAxis.getXOffset()) : mContent.right + dp(mXAxis.getXOffset());
                    canvas.drawText(s, x, p[1] - (fm.ascent + fm.descent) / 2f, mTextPaint);
                } else {
                    float y = xAtBottom ? mContent.bottom + dp(mXAxis.getYOffset()) - fm.ascent
                            : mContent.top - dp(mXAxis.getYOffset()) - fm.descent;
                    if (angle == 0f) {
                        mTextPaint.setTextAlign(Paint.Align.CENTER);
                        canvas.drawText(s, p[0], y, mTextPaint);
                    } else {
                        // Rotated labels hang from their end at the axis.
                        mTextPaint.setTextAlign(angle < 0 ? Paint.Align.RIGHT : Paint.Align.LEFT);
                        float anchorY = xAtBottom ? mContent.bottom + dp(mXAxis.getYOffset()) : mContent.top - dp(mXAxis.getYOffset());
                        canvas.save();
                        canvas.rotate(angle, p[0], anchorY);
                        canvas.drawText(s, p[0], anchorY - (fm.ascent + fm.descent) / 2f, mTextPaint);
                        canvas.restore();
                    }
                }
            }
        }
        drawValueAxisLabels(canvas, mAxisLeft, true);
        drawValueAxisLabels(canvas, mAxisRight, false);
    }

    private void drawValueAxisLabels(Canvas canvas, YAxis axis, boolean left) {
        if (!axis.isEnabled() || !axis.isDrawLabelsEnabled()) {
            return;
        }
        setupLabelPaint(axis);
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        for (float v : axis.mEntries) {
            String s = axis.getValueFormatter().getFormattedValue(v);
            if (TextUtils.isEmpty(s)) {
                continue;
            }
            float[] p = toPixel(mWinMin, v, axis);
            if (isHorizontal()) {
                mTextPaint.setTextAlign(Paint.Align.CENTER);
                float y = left ? mContent.top - dp(axis.getYOffset() + 2f) - fm.descent
                        : mContent.bottom + dp(axis.getYOffset() + 2f) - fm.ascent;
                canvas.drawText(s, p[0], y, mTextPaint);
            } else {
                // Value-axis labels always sit outside the content. MPAndroidChart's inside-chart
                // label position is not handled.
                mTextPaint.setTextAlign(left ? Paint.Align.RIGHT : Paint.Align.LEFT);
                float x = left ? mContent.left - dp(axis.getXOffset()) : mContent.right + dp(axis.getXOffset());
                canvas.drawText(s, x, p[1] - (fm.ascent + fm.descent) / 2f, mTextPaint);
            }
        }
    }

    /** Draws a value text centred at (x, y) in the data set's value style. */
    protected void drawValueText(Canvas canvas, IDataSet<? extends Entry> set, String text, float x, float y) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        mTextPaint.setTextSize(dp(set.getValueTextSize()));
        mTextPaint.setTypeface(set.getValueTypeface());
        mTextPaint.setColor(set.getValueTextColor());
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        canvas.drawText(text, x, y - (fm.ascent + fm.descent) / 2f, mTextPaint);
    }

    /** Drags the window along the x range while it shows only part of it. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mTouchEnabled || !mDragEnabled || mData == null) {
            return super.onTouchEvent(event);
        }
        float pos = isHorizontal() ? event.getY() : event.getX();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastTouch = pos;
                mDragging = (mWinMax - mWinMin) < (mFullMax - mFullMin);
                if (mDragging) {
                    ViewParent parent = getParent();
                    if (parent != null) {
                        parent.requestDisallowInterceptTouchEvent(true);
                    }
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mDragging) {
                    float delta = pos - mLastTouch;
                    mLastTouch = pos;
                    float span = isHorizontal() ? mContent.height() : mContent.width();
                    if (span > 0) {
                        float dx = delta / span * (mWinMax - mWinMin);
                        float left = mWinMin + (isHorizontal() ? dx : -dx);
                        mViewLeftX = left;
                        invalidate();
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (!mDragging) {
                    performClick();
                }
                mDragging = false;
                return true;
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
