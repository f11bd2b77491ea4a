// Stand-in for MPAndroidChart 3.1.0 (com.github.mikephil.charting), which no served repository has.
// A pie chart: one slice per entry, sized by its share of the total, starting at the rotation
// angle and going clockwise; optional hole (making it a ring) with a translucent band around it,
// centre text, entry labels and value texts (as percentages when asked). Marked slices are
// pushed out by the data set's selection shift.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

import java.util.List;

public class PieChart extends PieRadarChartBase<PieData> {
    private boolean mDrawHole = true;
    private int mHoleColor = Color.WHITE;
    /** Radii in percent of the pie radius. */
    private float mHoleRadiusPercent = 50f;
    private float mTransparentCircleRadiusPercent = 55f;
    private int mTransparentCircleColor = Color.WHITE;
    private int mTransparentCircleAlpha = 100;
    private boolean mDrawCenterText = true;
    private CharSequence mCenterText = "";
    private int mCenterTextColor = Color.BLACK;
    private boolean mUsePercentValues = false;
    private boolean mDrawEntryLabels = true;
    private int mEntryLabelColor = Color.WHITE;
    /** In dp. */
    private float mEntryLabelTextSize = 13f;
    private float mCenterTextSize = 12f;

    private final TextPaint mCenterPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PieChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setDrawHoleEnabled(boolean enabled) {
        mDrawHole = enabled;
    }

    public void setHoleColor(int color) {
        mHoleColor = color;
    }

    /** Hole radius in percent of the pie radius. */
    public void setHoleRadius(float percent) {
        mHoleRadiusPercent = percent;
    }

    /** Radius of the translucent band around the hole, in percent of the pie radius. */
    public void setTransparentCircleRadius(float percent) {
        mTransparentCircleRadiusPercent = percent;
    }

    public void setTransparentCircleColor(int color) {
        mTransparentCircleColor = color;
    }

    public void setTransparentCircleAlpha(int alpha) {
        mTransparentCircleAlpha = alpha;
    }

    public void setDrawCenterText(boolean enabled) {
        mDrawCenterText = enabled;
    }

    public void setCenterText(CharSequence text) {
        mCenterText = text == null ? "" : text;
        invalidate();
    }

    public void setCenterTextColor(int color) {
        mCenterTextColor = color;
    }

    /** Values are drawn as each slice's percentage of the total. */
    public void setUsePercentValues(boolean enabled) {
        mUsePercentValues = enabled;
    }

    public void setEntryLabelColor(int color) {
        mEntryLabelColor = color;
    }

    /** In dp. */
    public void setEntryLabelTextSize(float size) {
        mEntryLabelTextSize = size;
    }

    @Override
    protected void collectLegend(List<String> labels, List<Integer> colors) {
        PieDataSet set = mData.getDataSet();
        if (set == null) {
            return;
        }
        for (int i = 0; i < set.getEntryCount(); i++) {
            String label = set.getEntryForIndex(i).getLabel();
            if (!TextUtils.isEmpty(label)) {
                labels.add(label);
                colors.add(set.getColor(i));
            }
        }
    }

    @Override
    protected void drawChart(Canvas canvas, RectF area) {
        PieDataSet set = mData.getDataSet();
        float cx = area.centerX();
        float cy = area.centerY();
        float shift = set == null ? 0f : dp(set.getSelectionShift());
        float radius = Math.min(area.width(), area.height()) / 2f - shift;
        if (radius <= 0) {
            return;
        }
        float holeRadius = mDrawHole ? radius * mHoleRadiusPercent / 100f : 0f;
        float total = mData.getYValueSum();

        if (set != null && total > 0f) {
            float gapDeg = set.getSliceSpace() > 0 ? (float) Math.toDegrees(dp(set.getSliceSpace()) / radius) : 0f;
            float angle = mRotationAngle;
            mRenderPaint.setStyle(Paint.Style.FILL);
            for (int i = 0; i < set.getEntryCount(); i++) {
                float value = set.getEntryForIndex(i).getValue();
                float sweep = value / total * 360f * mPhaseY;
                if (value > 0f && sweep > 0f) {
                    float ox = 0f, oy = 0f;
                    if (isHighlighted(0, i) && set.isHighlightEnabled()) {
                        double mid = Math.toRadians(angle + sweep / 2f);
                        ox = (float) Math.cos(mid) * shift;
                        oy = (float) Math.sin(mid) * shift;
                    }
                    float start = angle;
                    float drawSweep = sweep;
                    if (gapDeg > 0f && sweep > gapDeg && sweep < 360f) {
                        start += gapDeg / 2f;
                        drawSweep -= gapDeg;
                    }
                    mRenderPaint.setColor(set.getColor(i));
                    canvas.drawPath(slicePath(cx + ox, cy + oy, radius, holeRadius, start, drawSweep), mRenderPaint);
                }
                angle += sweep;
            }
        }

        if (mDrawHole) {
            float bandRadius = radius * mTransparentCircleRadiusPercent / 100f;
            if (bandRadius > holeRadius) {
                mRenderPaint.setStyle(Paint.Style.FILL);
                mRenderPaint.setColor(mTransparentCircleColor);
                mRenderPaint.setAlpha(Math.min(Color.alpha(mTransparentCircleColor), mTransparentCircleAlpha));
                Path band = new Path();
                band.setFillType(Path.FillType.EVEN_ODD);
                band.addCircle(cx, cy, bandRadius, Path.Direction.CW);
                band.addCircle(cx, cy, holeRadius, Path.Direction.CW);
                canvas.drawPath(band, mRenderPaint);
                mRenderPaint.setAlpha(255);
            }
            if (Color.alpha(mHoleColor) > 0) {
                mRenderPaint.setStyle(Paint.Style.FILL);
                mRenderPaint.setColor(mHoleColor);
                canvas.drawCircle(cx, cy, holeRadius, mRenderPaint);
            }
        }

        if (set != null && total > 0f) {
            drawSliceTexts(canvas, set, cx, cy, radius, holeRadius, total);
        }
        drawCenterText(canvas, cx, cy, mDrawHole ? holeRadius : radius);
    }

    private Path slicePath(float cx, float cy, float radius, float inner, float start, float sweep) {
        Path path = new Path();
        RectF outer = new RectF(cx - radius, cy - radius, cx + radius, cy + radius);
        if (sweep >= 360f) {
            path.setFillType(Path.FillType.EVEN_ODD);
            path.addCircle(cx, cy, radius, Path.Direction.CW);
            if (inner > 0f) {
                path.addCircle(cx, cy, inner, Path.Direction.CW);
            }
            return path;
        }
        if (inner > 0f) {
            RectF in = new RectF(cx - inner, cy - inner, cx + inner, cy + inner);
            path.arcTo(outer, start, sweep, true);
            path.arcTo(in, start + sweep, -sweep);
            path.close();
        } else {
            path.moveTo(cx, cy);
            path.arcTo(outer, start, sweep);
            path.close();
        }
        return path;
    }

    private void drawSliceTexts(Canvas canvas, PieDataSet set, float cx, float cy, float radius, float inner, float total) {
        float textRadius = inner > 0f ? (inner + radius) / 2f : radius * 0.65f;
        float angle = mRotationAngle;
        for (int i = 0; i < set.getEntryCount(); i++) {
            PieEntry e = set.getEntryForIndex(i);
            float value = e.getValue();
            float sweep = value / total * 360f * mPhaseY;
            double mid = Math.toRadians(angle + sweep / 2f);
            angle += sweep;
            if (value <= 0f) {
                continue;
            }
            float x = cx + (float) Math.cos(mid) * textRadius;
            float y = cy + (float) Math.sin(mid) * textRadius;
            String valueText = null;
            if (set.isDrawValuesEnabled()) {
                valueText = set.getValueFormatter().getFormattedValue(mUsePercentValues ? value / total * 100f : value);
            }
            String label = mDrawEntryLabels ? e.getLabel() : null;
            boolean hasValue = !TextUtils.isEmpty(valueText);
            boolean hasLabel = !TextUtils.isEmpty(label);
            mTextPaint.setTextAlign(Paint.Align.CENTER);
            if (hasLabel) {
                mTextPaint.setTypeface(null);
                mTextPaint.setTextSize(dp(mEntryLabelTextSize));
                mTextPaint.setColor(mEntryLabelColor);
                Paint.FontMetrics fm = mTextPaint.getFontMetrics();
                float baseline = hasValue ? y - fm.descent : y - (fm.ascent + fm.descent) / 2f;
                canvas.drawText(label, x, baseline, mTextPaint);
            }
            if (hasValue) {
                mTextPaint.setTypeface(set.getValueTypeface());
                mTextPaint.setTextSize(dp(set.getValueTextSize()));
                mTextPaint.setColor(set.getValueTextColor());
                Paint.FontMetrics fm = mTextPaint.getFontMetrics();
                float baseline = hasLabel ? y - fm.ascent : y - (fm.ascent + fm.descent) / 2f;
                canvas.drawText(valueText, x, baseline, mTextPaint);
            }
        }
    }

    private void drawCenterText(Canvas canvas, float cx, float cy, float radius) {
        if (!mDrawCenterText || TextUtils.isEmpty(mCenterText)) {
            return;
        }
        int width = (int) (radius * 2f * 0.85f);
        if (width <= 0) {
            return;
        }
        mCenterPaint.setColor(mCenterTextColor);
        mCenterPaint.setTextSize(dp(mCenterTextSize));
        StaticLayout layout = new StaticLayout(mCenterText, mCenterPaint, width, Layout.Alignment.ALIGN_CENTER, 1f, 0f, false);
        canvas.save();
        canvas.translate(cx - width / 2f, cy - layout.getHeight() / 2f);
        layout.draw(canvas);
        canvas.restore();
    }
}
