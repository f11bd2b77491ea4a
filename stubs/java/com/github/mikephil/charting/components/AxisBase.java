// Stand-in for MPAndroidChart 3.1.0 (com.github.mikephil.charting), which no served repository has.
// An axis: its range (from the data, or fixed by setAxisMinimum/Maximum), where its labels go
// (label count, granularity) and how it draws (axis line, grid lines, labels, formatter).
package com.github.mikephil.charting.components;

import android.graphics.Color;
import android.graphics.DashPathEffect;

import com.github.mikephil.charting.formatter.ValueFormatter;

public abstract class AxisBase extends ComponentBase {
    protected ValueFormatter mAxisValueFormatter;
    protected boolean mDrawAxisLine = true;
    protected boolean mDrawGridLines = true;
    protected boolean mDrawLabels = true;
    protected int mAxisLineColor = Color.GRAY;
    protected int mGridColor = Color.rgb(220, 220, 220);
    protected DashPathEffect mGridDashPathEffect = null;
    protected float mGranularity = 1f;
    protected boolean mGranularityEnabled = false;
    protected int mLabelCount = 6;
    protected boolean mForceLabels = false;
    protected boolean mCustomAxisMin = false;
    protected boolean mCustomAxisMax = false;
    protected float mCustomMin = 0f;
    protected float mCustomMax = 0f;

    /** Range worked out by calculate(). */
    public float mAxisMinimum = 0f;
    public float mAxisMaximum = 0f;
    /** Label positions worked out by computeLabels(). */
    public float[] mEntries = new float[0];

    private static final ValueFormatter DEFAULT_FORMATTER = new ValueFormatter() {
    };

    public void setAxisMinimum(float min) {
        mCustomAxisMin = true;
        mCustomMin = min;
    }

    public void setAxisMaximum(float max) {
        mCustomAxisMax = true;
        mCustomMax = max;
    }

    public void setDrawAxisLine(boolean enabled) {
        mDrawAxisLine = enabled;
    }

    public boolean isDrawAxisLineEnabled() {
        return mDrawAxisLine;
    }

    public void setDrawGridLines(boolean enabled) {
        mDrawGridLines = enabled;
    }

    public boolean isDrawGridLinesEnabled() {
        return mDrawGridLines;
    }

    public void setDrawLabels(boolean enabled) {
        mDrawLabels = enabled;
    }

    public boolean isDrawLabelsEnabled() {
        return mDrawLabels;
    }

    public void setAxisLineColor(int color) {
        mAxisLineColor = color;
    }

    public int getAxisLineColor() {
        return mAxisLineColor;
    }

    public void setGridColor(int color) {
        mGridColor = color;
    }

    public int getGridColor() {
        return mGridColor;
    }

    public void setGridDashedLine(DashPathEffect effect) {
        mGridDashPathEffect = effect;
    }

    public DashPathEffect getGridDashPathEffect() {
        return mGridDashPathEffect;
    }

    /** Smallest step between two labels; setting it also turns the limit on. */
    public void setGranularity(float granularity) {
        mGranularity = granularity;
        mGranularityEnabled = true;
    }

    public void setGranularityEnabled(boolean enabled) {
        mGranularityEnabled = enabled;
    }

    public void setLabelCount(int count) {
        mLabelCount = Math.max(2, Math.min(25, count));
        mForceLabels = false;
    }

    /** With force the labels are exactly count, evenly spread from the minimum to the maximum. */
    public void setLabelCount(int count, boolean force) {
        setLabelCount(count);
        mForceLabels = force;
    }

    public void setValueFormatter(ValueFormatter formatter) {
        mAxisValueFormatter = formatter;
    }

    public ValueFormatter getValueFormatter() {
        return mAxisValueFormatter != null ? mAxisValueFormatter : DEFAULT_FORMATTER;
    }

    /** Sets the axis range from the data's extent; fixed ends win over the data. */
    public void calculate(float dataMin, float dataMax) {
        float min = mCustomAxisMin ? mCustomMin : dataMin;
        float max = mCustomAxisMax ? mCustomMax : dataMax;
        // With a zero range this stub keeps a fixed end where it can and moves only the ends taken
        // from the data. MPAndroidChart instead adds 1 to the maximum and subtracts 1 from the
        // minimum whether or not those ends were set with setAxisMinimum/Maximum.
        if (max - min == 0f) {
            if (!mCustomAxisMax) {
                max += 1f;
            }
            if (!mCustomAxisMin || max - min == 0f) {
                min -= 1f;
            }
        }
        mAxisMinimum = min;
        mAxisMaximum = max;
    }

    /** Places the labels between mAxisMinimum and mAxisMaximum. */
    public void computeLabels() {
        float min = mAxisMinimum;
        float max = mAxisMaximum;
        float range = Math.abs(max - min);
        int count = mLabelCount;
        if (count <= 0 || range == 0f || Float.isNaN(range) || Float.isInfinite(range)) {
            mEntries = new float[0];
            return;
        }
        if (mForceLabels) {
            float step = range / (count - 1);
            mEntries = new float[count];
            for (int i = 0; i < count; i++) {
                mEntries[i] = min + step * i;
            }
            return;
        }
        double raw = range / (double) (count - 1);
        if (mGranularityEnabled && raw < mGranularity) {
            raw = mGranularity;
        }
        // This stub always rounds the step up to 1, 2 or 5 times a power of ten. MPAndroidChart
        // rounds the raw interval to one significant digit and moves up to ten times its power of
        // ten only when that digit is above 5.
        double step = niceStep(raw);
        if (mGranularityEnabled && step < mGranularity) {
            step = mGranularity;
        }
        double first = Math.ceil(min / step) * step;
        double last = Math.floor(max / step) * step;
        int n = 0;
        if (step > 0) {
            for (double v = first; v <= last + step * 1e-6; v += step) {
                n++;
                if (n > 100) {
                    break;
                }
            }
        }
        mEntries = new float[n];
        for (int i = 0; i < n; i++) {
            double v = first + step * i;
            mEntries[i] = Math.abs(v) < step * 1e-6 ? 0f : (float) v;
        }
    }

    /** Rounds a step up to 1, 2 or 5 times a power of ten. */
    private static double niceStep(double raw) {
        if (raw <= 0) {
            return 1;
        }
        double magnitude = Math.pow(10, Math.floor(Math.log10(raw)));
        double residual = raw / magnitude;
        if (residual > 5) {
            return 10 * magnitude;
        } else if (residual > 2) {
            return 5 * magnitude;
        } else if (residual > 1) {
            return 2 * magnitude;
        }
        return magnitude;
    }
}
