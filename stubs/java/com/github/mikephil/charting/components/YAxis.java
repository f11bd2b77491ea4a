// Stand-in for MPAndroidChart 3.1.0 (com.github.mikephil.charting), which no served repository has.
// A value axis (left or right of a bar/line chart, or the radius of a radar chart). Without a
// fixed end it leaves 10 % of the data range free above and below the data, without crossing
// zero.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
    /** Share of the range left free above and below the data, in percent. */
    protected float mSpacePercentTop = 10f;
    protected float mSpacePercentBottom = 10f;

    public YAxis() {
        mXOffset = 5f;
        mYOffset = 0f;
    }

    @Override
    public void calculate(float dataMin, float dataMax) {
        float min = mCustomAxisMin ? mCustomMin : dataMin;
        float max = mCustomAxisMax ? mCustomMax : dataMax;
        float range = Math.abs(max - min);
        if (range == 0f) {
            max = max + 1f;
            min = min - 1f;
            range = Math.abs(max - min);
        }
        // The free space never carries the axis across zero (bars stand on the zero line).
        if (!mCustomAxisMin) {
            float spaced = min - range / 100f * mSpacePercentBottom;
            min = (min >= 0f && spaced < 0f) ? 0f : spaced;
        }
        if (!mCustomAxisMax) {
            float spaced = max + range / 100f * mSpacePercentTop;
            max = (max <= 0f && spaced > 0f) ? 0f : spaced;
        }
        if (max <= min) {
            max = min + 1f;
        }
        mAxisMinimum = min;
        mAxisMaximum = max;
    }
}
