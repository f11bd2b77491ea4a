// Stand-in for RangeSeekBar 2.x/3.x (com.jaygoo.widget), which no served repository has.
// A horizontal bar between min and max (0..100 until set) with two thumbs (a range, kept at least
// the minimum interval apart) or one thumb in single mode. Each thumb shows its value above it,
// formatted with the indicator pattern. Dragging a thumb reports the values to the listener
// (in single mode both values are the one thumb's value); setProgress moves thumbs quietly.
package com.jaygoo.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

import java.text.DecimalFormat;

/**
 * Draws its track, progress segment and thumbs itself, and unlike the library's RangeSeekBar it
 * reads none of its own rsb_ XML attributes: the constructor hands attrs only to View, so mode,
 * range, interval and indicator format come only from the setters.
 */
public class RangeSeekBar extends View {
    public static final int SEEKBAR_MODE_SINGLE = 1;
    private static final int SEEKBAR_MODE_RANGE = 2;
    private static final int TRACK_COLOR = Color.rgb(217, 217, 217);
    private static final int PROGRESS_COLOR = Color.rgb(75, 163, 250);

    private int mode = SEEKBAR_MODE_RANGE;
    private float min = 0f;
    private float max = 100f;
    private float minInterval = 0f;
    private float leftValue = 0f;
    private float rightValue = 100f;
    private DecimalFormat indicatorFormat = new DecimalFormat("0.##");
    private OnRangeChangedListener listener;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean touchingLeft;
    private boolean touching;

    public RangeSeekBar(Context context) {
        this(context, null);
    }

    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(Color.rgb(51, 51, 51));
        textPaint.setTextSize(dp(12));
    }

    public void setOnRangeChangedListener(OnRangeChangedListener listener) {
        this.listener = listener;
    }

    /** SEEKBAR_MODE_SINGLE shows one thumb. */
    public void setSeekBarMode(int mode) {
        this.mode = mode;
        invalidate();
    }

    public void setRange(float min, float max) {
        setRange(min, max, minInterval);
    }

    /** Sets the ends and the smallest distance between the two thumbs. */
    public void setRange(float min, float max, float minInterval) {
        this.min = Math.min(min, max);
        this.max = Math.max(min, max);
        this.minInterval = Math.max(0f, Math.min(minInterval, this.max - this.min));
        setProgress(leftValue, rightValue);
    }

    /** Single mode: the value; range mode: the left value. */
    public void setProgress(float value) {
        setProgress(value, rightValue);
    }

    public void setProgress(float leftValue, float rightValue) {
        float l = clamp(leftValue);
        float r = clamp(rightValue);
        if (mode == SEEKBAR_MODE_RANGE) {
            if (r < l) {
                float t = l;
                l = r;
                r = t;
            }
            if (r - l < minInterval) {
                r = Math.min(max, l + minInterval);
                l = r - minInterval;
            }
        }
        this.leftValue = l;
        this.rightValue = r;
        invalidate();
    }

    /** Pattern (java.text.DecimalFormat) of the values shown over the thumbs, e.g. "0". */
    public void setIndicatorTextDecimalFormat(String formatPattern) {
        indicatorFormat = new DecimalFormat(formatPattern);
        invalidate();
    }

    private float clamp(float v) {
        return Math.max(min, Math.min(max, v));
    }

    private float dp(float v) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, getResources().getDisplayMetrics());
    }

    private float trackLeft() {
        return getPaddingLeft() + dp(14);
    }

    private float trackRight() {
        return getWidth() - getPaddingRight() - dp(14);
    }

    private float xOf(float value) {
        float ratio = max > min ? (value - min) / (max - min) : 0f;
        return trackLeft() + (trackRight() - trackLeft()) * ratio;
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
        if (trackRight() <= trackLeft()) {
            return;
        }
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) * 0.7f;
        boolean single = mode == SEEKBAR_MODE_SINGLE;
        float lx = single ? trackLeft() : xOf(leftValue);
        float rx = single ? xOf(leftValue) : xOf(rightValue);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(dp(3));
        paint.setColor(TRACK_COLOR);
        canvas.drawLine(trackLeft(), cy, trackRight(), cy, paint);
        paint.setColor(PROGRESS_COLOR);
        canvas.drawLine(lx, cy, rx, cy, paint);
        drawThumb(canvas, xOf(leftValue), cy, leftValue);
        if (!single) {
            drawThumb(canvas, xOf(rightValue), cy, rightValue);
        }
    }

    private void drawThumb(Canvas canvas, float x, float cy, float value) {
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.WHITE);
        canvas.drawCircle(x, cy, dp(10), paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(dp(1.5f));
        paint.setColor(PROGRESS_COLOR);
        canvas.drawCircle(x, cy, dp(10), paint);
        canvas.drawText(indicatorFormat.format(value), x, cy - dp(16), textPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        float x = event.getX();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touchingLeft = mode == SEEKBAR_MODE_SINGLE
                        || Math.abs(x - xOf(leftValue)) <= Math.abs(x - xOf(rightValue))
                        && !(leftValue == rightValue && x > xOf(leftValue));
                touching = true;
                ViewParent parent = getParent();
                if (parent != null) {
                    parent.requestDisallowInterceptTouchEvent(true);
                }
                if (listener != null) {
                    listener.onStartTrackingTouch(this, touchingLeft);
                }
                dragTo(x);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (touching) {
                    dragTo(x);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (touching) {
                    dragTo(x);
                    touching = false;
                    if (listener != null) {
                        listener.onStopTrackingTouch(this, touchingLeft);
                    }
                    if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                        performClick();
                    }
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

    private void dragTo(float x) {
        float span = trackRight() - trackLeft();
        if (span <= 0) {
            return;
        }
        float value = clamp(min + (x - trackLeft()) / span * (max - min));
        float oldLeft = leftValue;
        float oldRight = rightValue;
        if (mode == SEEKBAR_MODE_SINGLE) {
            leftValue = value;
            rightValue = value;
        } else if (touchingLeft) {
            leftValue = Math.min(value, rightValue - minInterval);
            leftValue = clamp(leftValue);
        } else {
            rightValue = Math.max(value, leftValue + minInterval);
            rightValue = clamp(rightValue);
        }
        if (oldLeft != leftValue || oldRight != rightValue) {
            invalidate();
            if (listener != null) {
                listener.onRangeChanged(this, leftValue, mode == SEEKBAR_MODE_SINGLE ? leftValue : rightValue, true);
            }
        }
    }
}
