// Stand-in for MPAndroidChart 3.1.0 (com.github.mikephil.charting), which no served repository has.
// A bar chart: each entry is a bar of the data's bar width standing on zero; a stacked entry is
// a pile of parts, each part in the data set's next colour. Values are drawn above the bars (or
// inside them), and each part of a stacked bar gets its own value when drawn inside.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.List;

public class BarChart extends BarLineChartBase<BarData> {
    protected boolean mDrawBarShadow = false;
    protected boolean mDrawValueAboveBar = true;
    protected boolean mFitBars = false;
    protected boolean mHighlightFullBarEnabled = false;

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Draws a grey full-height bar behind every bar. */
    public void setDrawBarShadow(boolean enabled) {
        mDrawBarShadow = enabled;
    }

    public void setDrawValueAboveBar(boolean enabled) {
        mDrawValueAboveBar = enabled;
    }

    /** Widens the x range by half a bar on both sides so the outer bars are shown whole. */
    public void setFitBars(boolean enabled) {
        mFitBars = enabled;
        invalidate();
    }

    /**
     * The flag is only stored, and nothing in this class reads it. In the library it makes a touch
     * highlight the whole stacked bar rather than the single part under the finger.
     */
    public void setHighlightFullBarEnabled(boolean enabled) {
        mHighlightFullBarEnabled = enabled;
    }

    @Override
    protected float xPadding() {
        return mFitBars ? mData.getBarWidth() / 2f : 0f;
    }

    @Override
    protected boolean valueAxisIncludesZero() {
        return true;
    }

    private int drawnCount(IBarDataSet set) {
        int n = set.getEntryCount();
        return Math.max(0, Math.min(n, (int) Math.ceil(n * mPhaseX)));
    }

    @Override
    protected void drawData(Canvas canvas) {
        float half = mData.getBarWidth() / 2f;
        mRenderPaint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < mData.getDataSetCount(); i++) {
            IBarDataSet set = mData.getDataSetByIndex(i);
            int count = drawnCount(set);
            if (mDrawBarShadow) {
                // A fixed grey is used here. The library takes the data set's bar shadow colour,
                // whose default is this grey.
                mRenderPaint.setColor(Color.rgb(215, 215, 215));
                for (int j = 0; j < count; j++) {
                    float x = set.getEntryForIndex(j).getX();
                    canvas.drawRect(toPixelRect(x - half, x + half, mAxisLeft.mAxisMinimum, mAxisLeft.mAxisMaximum, mAxisLeft), mRenderPaint);
                }
            }
            // Parts are coloured in drawing order: the k-th part drawn takes colour k.
            int part = 0;
            for (int j = 0; j < count; j++) {
                BarEntry e = set.getEntryForIndex(j);
                float x = e.getX();
                float[] vals = e.getYVals();
                if (vals == null) {
                    mRenderPaint.setColor(set.getColor(part++));
                    canvas.drawRect(toPixelRect(x - half, x + half, 0f, e.getY() * mPhaseY, mAxisLeft), mRenderPaint);
                    continue;
                }
                float pos = 0f, neg = 0f;
                for (float v : vals) {
                    float from, to;
                    if (v >= 0) {
                        from = pos;
                        to = pos + v;
                        pos = to;
                    } else {
                        from = neg;
                        to = neg + v;
                        neg = to;
                    }
                    mRenderPaint.setColor(set.getColor(part++));
                    canvas.drawRect(toPixelRect(x - half, x + half, from * mPhaseY, to * mPhaseY, mAxisLeft), mRenderPaint);
                }
            }
        }
    }

    @Override
    protected void drawValues(Canvas canvas) {
        if (!valuesAllowed()) {
            return;
        }
        boolean horizontal = isHorizontal();
        for (int i = 0; i < mData.getDataSetCount(); i++) {
            IBarDataSet set = mData.getDataSetByIndex(i);
            if (!set.isDrawValuesEnabled()) {
                continue;
            }
            float textSize = dp(set.getValueTextSize());
            int count = drawnCount(set);
            for (int j = 0; j < count; j++) {
                BarEntry e = set.getEntryForIndex(j);
                float x = e.getX();
                if (x < mWinMin || x > mWinMax) {
                    continue;
                }
                float[] vals = e.getYVals();
                if (vals != null && vals.length > 1 && !mDrawValueAboveBar) {
                    float pos = 0f, neg = 0f;
                    for (float v : vals) {
                        float from = v >= 0 ? pos : neg;
                        float to = from + v;
                        if (v >= 0) {
                            pos = to;
                        } else {
                            neg = to;
                        }
                        float[] p = toPixel(x, (from + to) / 2f * mPhaseY, mAxisLeft);
                        drawValueText(canvas, set, set.getValueFormatter().getFormattedValue(v), p[0], p[1]);
                    }
                    continue;
                }
                float y = e.getY();
                float[] p = toPixel(x, y * mPhaseY, mAxisLeft);
                String text = set.getValueFormatter().getFormattedValue(y);
                float shift = (mDrawValueAboveBar ? 1f : -1f) * (y >= 0 ? 1f : -1f);
                if (horizontal) {
                    mTextPaint.setTextSize(textSize);
                    float w = text == null ? 0f : mTextPaint.measureText(text);
                    drawValueText(canvas, set, text, p[0] + shift * (w / 2f + dp(4f)), p[1]);
                } else {
                    drawValueText(canvas, set, text, p[0], p[1] - shift * (textSize * 0.6f + dp(3f)));
                }
            }
        }
    }

    /** Legend: the stack labels of stacked sets, else the set labels. */
    @Override
    protected void collectLegend(List<String> labels, List<Integer> colors) {
        for (int i = 0; i < mData.getDataSetCount(); i++) {
            IBarDataSet set = mData.getDataSetByIndex(i);
            String[] stack = set.getStackLabels();
            boolean stacked = set.getEntryCount() > 0 && set.getEntryForIndex(0).getYVals() != null;
            if (stacked && stack.length > 0) {
                for (int k = 0; k < stack.length; k++) {
                    labels.add(stack[k]);
                    colors.add(set.getColor(k));
                }
            } else if (set.getLabel() != null && set.getLabel().length() > 0) {
                labels.add(set.getLabel());
                colors.add(set.getColor());
            }
        }
    }
}
