/*
 * Draws a circular progress ring: a full grey track, with a blue round-capped arc on top whose
 * sweep follows the stored progress. setProgress clamps the value and invalidates, so the next
 * onDraw repaints the arc.
 */
package com.tortelin.trainer.assistant.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * The ring around a timer: a grey track and a coloured arc from the top, clockwise, covering the
 * elapsed share of the time (progress 0 to 1).
 */
public class LoadingCustomView extends View {

    private float progress;
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    public LoadingCustomView(Context context) {
        this(context, null);
    }

    public LoadingCustomView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadingCustomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Both strokes are 4 dp converted to pixels, for example 8 px at density 2.
        float stroke = 4 * getResources().getDisplayMetrics().density;
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(stroke);
        trackPaint.setColor(Color.parseColor("#E6E6E6"));
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(stroke);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setColor(Color.parseColor("#3399FF"));
    }

    /**
     * progress is clamped to 0..1.
     */
    public void setProgress(float progress) {
        // Out-of-range values are clamped: 1.3 becomes 1 and -0.2 becomes 0, so the sweep never
        // exceeds a full circle.
        this.progress = Math.max(0f, Math.min(1f, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float half = trackPaint.getStrokeWidth() / 2f;
        // Inset by half the stroke because the stroke is centred on the oval's edge. With an 8 px
        // stroke, the oval runs from 4 to width minus 4 and the ring stays inside the view.
        rect.set(half, half, getWidth() - half, getHeight() - half);
        canvas.drawArc(rect, 0, 360, false, trackPaint);
        if (progress > 0) {
            // A start angle of -90 degrees is twelve o'clock. Progress 0.25 sweeps 90 degrees,
            // ending at three o'clock.
            canvas.drawArc(rect, -90, 360 * progress, false, progressPaint);
        }
    }
}
