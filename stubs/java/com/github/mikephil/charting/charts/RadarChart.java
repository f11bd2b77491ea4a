// Stand-in for MPAndroidChart 3.1.0 (com.github.mikephil.charting), which no served repository has.
// A radar chart: one spoke per entry index, a web of spokes and inner rings at the value-axis
// labels, and each data set as a polygon (filled and/or outlined) whose corners sit at the
// entry values along the spokes. Spokes are labelled through the x axis formatter (value =
// index).
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.RadarData;
import com.github.mikephil.charting.data.RadarEntry;
import com.github.mikephil.charting.interfaces.datasets.IRadarDataSet;

public class RadarChart extends PieRadarChartBase<RadarData> {
    private final XAxis mXAxis = new XAxis();
    private final YAxis mYAxis = new YAxis();
    /** Widths in dp. */
    private float mWebLineWidth = 2.5f;
    private float mInnerWebLineWidth = 1.5f;
    private int mWebColor = Color.rgb(122, 122, 122);
    private int mWebColorInner = Color.rgb(122, 122, 122);
    private int mWebAlpha = 150;

    public RadarChart(Context context) {
        super(context);
    }

    public RadarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RadarChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getYAxis() {
        return mYAxis;
    }

    /** In dp. */
    public void setWebLineWidth(float width) {
        mWebLineWidth = width;
    }

    /** In dp. */
    public void setWebLineWidthInner(float width) {
        mInnerWebLineWidth = width;
    }

    public void setWebColor(int color) {
        mWebColor = color;
    }

    public void setWebColorInner(int color) {
        mWebColorInner = color;
    }

    /** 0 (clear) to 255 (solid). */
    public void setWebAlpha(int alpha) {
        mWebAlpha = alpha;
    }

    private int spokeCount() {
        int n = 0;
        for (int i = 0; i < mData.getDataSetCount(); i++) {
            n = Math.max(n, mData.getDataSetByIndex(i).getEntryCount());
        }
        return n;
    }

    @Override
    protected void drawChart(Canvas canvas, RectF area) {
        int n = spokeCount();
        if (n == 0) {
            return;
        }
        mYAxis.calculate(Math.min(0f, mData.getYMin()), mData.getYMax());
        mYAxis.computeLabels();
        float min = mYAxis.mAxisMinimum;
        float range = mYAxis.mAxisMaximum - min;
        if (range <= 0f) {
            range = 1f;
        }

        boolean xLabels = mXAxis.isEnabled() && mXAxis.isDrawLabelsEnabled();
        mTextPaint.setTextSize(dp(mXAxis.getTextSize()));
        mTextPaint.setTypeface(mXAxis.getTypeface());
        float labelW = 0f;
        String[] labels = new String[n];
        for (int i = 0; i < n; i++) {
            labels[i] = xLabels ? mXAxis.getValueFormatter().getFormattedValue(i) : null;
            if (labels[i] != null) {
                labelW = Math.max(labelW, mTextPaint.measureText(labels[i]));
            }
        }
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        float labelH = fm.descent - fm.ascent;
        float gap = dp(4f);
        float cx = area.centerX();
        float cy = area.centerY();
        float radius = xLabels
                ? Math.min(area.width() / 2f - labelW - gap - dp(mXAxis.getXOffset()),
                area.height() / 2f - labelH - gap - dp(mXAxis.getYOffset()))
                : Math.min(area.width(), area.height()) / 2f;
        if (radius <= 0f) {
            return;
        }
        float slice = 360f / n;

        // The web: spokes, then a ring at every value-axis label.
        mRenderPaint.setStyle(Paint.Style.STROKE);
        mRenderPaint.setStrokeWidth(dp(mWebLineWidth));
        mRenderPaint.setColor(mWebColor);
        mRenderPaint.setAlpha(mWebAlpha);
        for (int i = 0; i < n; i++) {
            float[] p = point(cx, cy, radius, mRotationAngle + slice * i);
            canvas.drawLine(cx, cy, p[0], p[1], mRenderPaint);
        }
        mRenderPaint.setStrokeWidth(dp(mInnerWebLineWidth));
        mRenderPaint.setColor(mWebColorInner);
        mRenderPaint.setAlpha(mWebAlpha);
        for (float v : mYAxis.mEntries) {
            float r = (v - min) / range * radius;
            if (r <= 0f) {
                continue;
            }
            Path ring = new Path();
            for (int i = 0; i < n; i++) {
                float[] p = point(cx, cy, r, mRotationAngle + slice * i);
                if (i == 0) {
                    ring.moveTo(p[0], p[1]);
                } else {
                    ring.lineTo(p[0], p[1]);
                }
            }
            ring.close();
            canvas.drawPath(ring, mRenderPaint);
        }
        mRenderPaint.setAlpha(255);

        // The data polygons.
        for (int s = 0; s < mData.getDataSetCount(); s++) {
            IRadarDataSet set = mData.getDataSetByIndex(s);
            if (set.getEntryCount() == 0) {
                continue;
            }
            Path poly = new Path();
            for (int i = 0; i < set.getEntryCount(); i++) {
                RadarEntry e = set.getEntryForIndex(i);
                float r = Math.max(0f, (e.getValue() * mPhaseY - min) / range * radius);
                float[] p = point(cx, cy, r, mRotationAngle + slice * i);
                if (i == 0) {
                    poly.moveTo(p[0], p[1]);
                } else {
                    poly.lineTo(p[0], p[1]);
                }
            }
            poly.close();
            if (set.isDrawFilledEnabled()) {
                mRenderPaint.setStyle(Paint.Style.FILL);
                mRenderPaint.setColor(set.getFillColor());
                mRenderPaint.setAlpha(set.getFillAlpha());
                canvas.drawPath(poly, mRenderPaint);
                mRenderPaint.setAlpha(255);
            }
            if (set.getLineWidth() > 0f) {
                mRenderPaint.setStyle(Paint.Style.STROKE);
                mRenderPaint.setStrokeWidth(dp(set.getLineWidth()));
                mRenderPaint.setColor(set.getColor());
                canvas.drawPath(poly, mRenderPaint);
            }
            if (set.isDrawValuesEnabled()) {
                mTextPaint.setTextAlign(Paint.Align.CENTER);
                mTextPaint.setTextSize(dp(set.getValueTextSize()));
                mTextPaint.setTypeface(set.getValueTypeface());
                mTextPaint.setColor(set.getValueTextColor());
                for (int i = 0; i < set.getEntryCount(); i++) {
                    RadarEntry e = set.getEntryForIndex(i);
                    String text = set.getValueFormatter().getFormattedValue(e.getValue());
                    if (TextUtils.isEmpty(text)) {
                        continue;
                    }
                    float r = Math.max(0f, (e.getValue() * mPhaseY - min) / range * radius);
                    float[] p = point(cx, cy, r, mRotationAngle + slice * i);
                    canvas.drawText(text, p[0], p[1] - dp(4f), mTextPaint);
                }
            }
        }

        // Spoke labels outside the web.
        if (xLabels) {
            mTextPaint.setTextSize(dp(mXAxis.getTextSize()));
            mTextPaint.setTypeface(mXAxis.getTypeface());
            mTextPaint.setColor(mXAxis.getTextColor());
            mTextPaint.setTextAlign(Paint.Align.CENTER);
            for (int i = 0; i < n; i++) {
                if (TextUtils.isEmpty(labels[i])) {
                    continue;
                }
                double a = Math.toRadians(mRotationAngle + slice * i);
                float w = mTextPaint.measureText(labels[i]);
                float lx = cx + (float) Math.cos(a) * (radius + gap + w / 2f + dp(mXAxis.getXOffset()));
                float ly = cy + (float) Math.sin(a) * (radius + gap + labelH / 2f + dp(mXAxis.getYOffset()));
                canvas.drawText(labels[i], lx, ly - (fm.ascent + fm.descent) / 2f, mTextPaint);
            }
        }

        // Value-axis labels along the first spoke.
        if (mYAxis.isEnabled() && mYAxis.isDrawLabelsEnabled()) {
            mTextPaint.setTextSize(dp(mYAxis.getTextSize()));
            mTextPaint.setTypeface(mYAxis.getTypeface());
            mTextPaint.setColor(mYAxis.getTextColor());
            mTextPaint.setTextAlign(Paint.Align.LEFT);
            for (float v : mYAxis.mEntries) {
                String text = mYAxis.getValueFormatter().getFormattedValue(v);
                if (TextUtils.isEmpty(text)) {
                    continue;
                }
                float[] p = point(cx, cy, (v - min) / range * radius, mRotationAngle);
                canvas.drawText(text, p[0] + dp(mYAxis.getXOffset()), p[1], mTextPaint);
            }
        }
    }

    private static float[] point(float cx, float cy, float r, float angleDeg) {
        double a = Math.toRadians(angleDeg);
        return new float[]{cx + (float) Math.cos(a) * r, cy + (float) Math.sin(a) * r};
    }
}
