// Stand-in for IndicatorSeekBar 2.x (com.warkiz.widget), which no served repository has.
// A horizontal seek bar between min and max (0..100 until set) with the progress drawn as a
// coloured track, a round thumb and the value in a bubble over the thumb. Dragging or tapping
// moves the progress (one decimal); each change, by touch or by setProgress, is reported to the
// listener's onSeeking; a touch also reports its start and end.
package com.warkiz.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

public class IndicatorSeekBar extends View {
    private static final int TRACK_COLOR = Color.rgb(217, 217, 217);
    private static final int PROGRESS_COLOR = Color.rgb(0, 150, 136);

    private float min = 0f;
    private float max = 100f;
    private float progress = 0f;
    private OnSeekChangeListener listener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public IndicatorSeekBar(Context context) {
        this(context, null);
    }

    public IndicatorSeekBar(Context context, AttributeSet attrs) {
        // This stub reads none of the library's isb_ XML attributes (max, min, progress, ticks,
        // indicator style and others) and passes attrs only to View. The real IndicatorSeekBar
        // applies them. Here the range and progress come only from the setters and start at 0..100
        // and 0.
        super(context, attrs);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(dp(12));
    }

    public void setOnSeekChangeListener(OnSeekChangeListener listener) {
        this.listener = listener;
    }

    /** Sets the upper end; the progress is kept inside the range. */
    public synchronized void setMax(float max) {
        this.max = Math.max(min, max);
        progress = clamp(progress);
        invalidate();
    }

    /** Sets the lower end; the progress is kept inside the range. */
    public synchronized void setMin(float min) {
        this.min = Math.min(min, max);
        progress = clamp(progress);
        invalidate();
    }

    /** Moves the thumb; a changed progress is reported (not from the user). */
    public synchronized void setProgress(float progress) {
        updateProgress(progress, false);
    }

    private float clamp(float value) {
        return Math.max(min, Math.min(max, value));
    }

    private void updateProgress(float value, boolean fromUser) {
        float next = Math.round(clamp(value) * 10f) / 10f;
        next = clamp(next);
        if (next == progress) {
            return;
        }
        progress = next;
        invalidate();
        if (listener != null) {
            SeekParams params = new SeekParams(this);
            params.progress = Math.round(progress);
            params.progressFloat = progress;
            params.fromUser = fromUser;
            listener.onSeeking(params);
        }
    }

    private float dp(float v) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, getResources().getDisplayMetrics());
    }

    private float trackLeft() {
        return getPaddingLeft() + dp(12);
    }

    private float trackRight() {
        return getWidth() - getPaddingRight() - dp(12);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = resolveSize((int) dp(200), widthMeasureSpec);
        int h = resolveSize((int) dp(56) + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(w, h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float left = trackLeft();
        float right = trackRight();
        if (right <= left) {
            return;
        }
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) * 0.7f;
        float ratio = max > min ? (progress - min) / (max - min) : 0f;
        float thumbX = left + (right - left) * ratio;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(dp(3));
        paint.setColor(TRACK_COLOR);
        canvas.drawLine(left, cy, right, cy, paint);
        paint.setColor(PROGRESS_COLOR);
        canvas.drawLine(left, cy, thumbX, cy, paint);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(thumbX, cy, dp(8), paint);

        String text = progress == (int) progress ? String.valueOf((int) progress) : String.valueOf(progress);
        float tw = textPaint.measureText(text) + dp(10);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        float th = fm.descent - fm.ascent + dp(4);
        float bottom = cy - dp(12);
        RectF bubble = new RectF(thumbX - tw / 2f, bottom - th, thumbX + tw / 2f, bottom);
        canvas.drawRoundRect(bubble, dp(4), dp(4), paint);
        canvas.drawText(text, thumbX, bubble.centerY() - (fm.ascent + fm.descent) / 2f, textPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                ViewParent parent = getParent();
                if (parent != null) {
                    parent.requestDisallowInterceptTouchEvent(true);
                }
                if (listener != null) {
                    listener.onStartTrackingTouch(this);
                }
                seekTo(event.getX());
                return true;
            case MotionEvent.ACTION_MOVE:
                seekTo(event.getX());
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                seekTo(event.getX());
                if (listener != null) {
                    listener.onStopTrackingTouch(this);
                }
                if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                    performClick();
                }
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private void seekTo(float x) {
        float left = trackLeft();
        float right = trackRight();
        if (right <= left) {
            return;
        }
        float ratio = Math.max(0f, Math.min(1f, (x - left) / (right - left)));
        updateProgress(min + ratio * (max - min), true);
    }
}
