// Stand-in for MPAndroidChart 3.1.0 (com.github.mikephil.charting), which no served repository has.
// A line chart: each data set is a polyline (straight or smoothed) through its entries, with
// optional circles at the points, fill below the line and value texts above the points.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

public class LineChart extends BarLineChartBase<LineData> {

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Number of leading entries drawn while the x animation runs. */
    private int drawnCount(ILineDataSet set) {
        int n = set.getEntryCount();
        return Math.max(0, Math.min(n, (int) Math.ceil(n * mPhaseX)));
    }

    @Override
    protected void drawData(Canvas canvas) {
        for (int i = 0; i < mData.getDataSetCount(); i++) {
            ILineDataSet set = mData.getDataSetByIndex(i);
            int count = drawnCount(set);
            if (count == 0) {
                continue;
            }
            float[] xs = new float[count];
            float[] ys = new float[count];
            for (int j = 0; j < count; j++) {
                Entry e = set.getEntryForIndex(j);
                float[] p = toPixel(e.getX(), e.getY() * mPhaseY, mAxisLeft);
                xs[j] = p[0];
                ys[j] = p[1];
            }
            Path line = new Path();
            line.moveTo(xs[0], ys[0]);
            for (int j = 1; j < count; j++) {
                // Any mode other than HORIZONTAL_BEZIER is drawn as straight segments in this
                // stub, whereas MPAndroidChart draws STEPPED as steps and CUBIC_BEZIER as a
                // smoothed curve.
                if (set.getMode() == LineDataSet.Mode.HORIZONTAL_BEZIER) {
                    float mid = (xs[j - 1] + xs[j]) / 2f;
                    line.cubicTo(mid, ys[j - 1], mid, ys[j], xs[j], ys[j]);
                } else {
                    line.lineTo(xs[j], ys[j]);
                }
            }
            if (set.isDrawFilledEnabled() && count > 1) {
                Path fill = new Path(line);
                // The fill always runs down to the bottom of the content area here, while
                // MPAndroidChart fills to the level its fill formatter gives, which is zero when
                // the data crosses zero.
                fill.lineTo(xs[count - 1], mContent.bottom);
                fill.lineTo(xs[0], mContent.bottom);
                fill.close();
                mRenderPaint.setStyle(Paint.Style.FILL);
                mRenderPaint.setColor(set.getFillColor());
                mRenderPaint.setAlpha(set.getFillAlpha());
                canvas.drawPath(fill, mRenderPaint);
                mRenderPaint.setAlpha(255);
            }
            if (count > 1) {
                mRenderPaint.setStyle(Paint.Style.STROKE);
                mRenderPaint.setStrokeWidth(dp(set.getLineWidth()));
                mRenderPaint.setColor(set.getColor());
                canvas.drawPath(line, mRenderPaint);
            }
            if (set.isDrawCirclesEnabled() || count == 1) {
                float radius = dp(set.getCircleRadius());
                for (int j = 0; j < count; j++) {
                    mRenderPaint.setStyle(Paint.Style.FILL);
                    mRenderPaint.setColor(set.getCircleColor());
                    canvas.drawCircle(xs[j], ys[j], radius, mRenderPaint);
                    if (set.isDrawCircleHoleEnabled() && radius > dp(1.5f)) {
                        mRenderPaint.setColor(Color.WHITE);
                        canvas.drawCircle(xs[j], ys[j], radius / 2f, mRenderPaint);
                    }
                }
            }
        }
    }

    @Override
    protected void drawValues(Canvas canvas) {
        if (!valuesAllowed()) {
            return;
        }
        for (int i = 0; i < mData.getDataSetCount(); i++) {
            ILineDataSet set = mData.getDataSetByIndex(i);
            if (!set.isDrawValuesEnabled()) {
                continue;
            }
            float lift = (set.isDrawCirclesEnabled() ? dp(set.getCircleRadius()) : 0f) + dp(set.getValueTextSize()) * 0.8f;
            int count = drawnCount(set);
            for (int j = 0; j < count; j++) {
                Entry e = set.getEntryForIndex(j);
                if (e.getX() < mWinMin || e.getX() > mWinMax) {
                    continue;
                }
                float[] p = toPixel(e.getX(), e.getY() * mPhaseY, mAxisLeft);
                drawValueText(canvas, set, set.getValueFormatter().getFormattedValue(e.getY()), p[0], p[1] - lift);
            }
        }
    }
}
