// Stand-in for RulerView (com.qindachang.widget), which no served repository has.
// A horizontal ruler for picking a number: ticks every `per` between min and max, a long
// labelled tick every ten, and a fixed pointer in the middle. Dragging the scale sideways moves
// the value under the pointer in steps of `per` and reports each new value to the listener;
// setValue places the scale without reporting.
package com.qindachang.widget;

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
 * Every value passes through snap. It clamps the value to minValue..maxValue, rounds to the
 * nearest step of per counted from minValue, and trims float noise to three decimals, so with min
 * 0 and per 0.5 an input of 3.26 gives 3.5. onDraw draws only the ticks within about half the
 * width on either side of the current index, each 8 dp apart. onTouchEvent turns each full 8 dp of
 * horizontal drag into one step and keeps the remainder in lastX. Dragging left therefore raises
 * the value.
 */
public class RulerView extends View {

    public interface OnValueChangeListener {
        void onValueChange(float value);
    }

    private static final int POINTER_COLOR = Color.rgb(0, 150, 136);
    private static final int TICK_COLOR = Color.rgb(170, 170, 170);

    private float minValue = 0f;
    private float maxValue = 100f;
    private float per = 1f;
    private float value = 0f;
    private OnValueChangeListener listener;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final DecimalFormat labelFormat = new DecimalFormat("0.#");
    private float lastX;

    public RulerView(Context context) {
        this(context, null);
    }

    public RulerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(Color.rgb(102, 102, 102));
        textPaint.setTextSize(dp(12));
    }

    public void setOnValueChangeListener(OnValueChangeListener listener) {
        this.listener = listener;
    }

    /** Shows the scale from minValue to maxValue in steps of per, with selectorValue under the pointer. */
    public void setValue(float selectorValue, float minValue, float maxValue, float per) {
        this.minValue = Math.min(minValue, maxValue);
        this.maxValue = Math.max(minValue, maxValue);
        this.per = per > 0f ? per : 1f;
        this.value = snap(selectorValue);
        invalidate();
    }

    private float snap(float v) {
        float clamped = Math.max(minValue, Math.min(maxValue, v));
        long index = Math.round((clamped - minValue) / per);
        float snapped = minValue + index * per;
        snapped = Math.round(snapped * 1000f) / 1000f;
        return Math.max(minValue, Math.min(maxValue, snapped));
    }

    private float dp(float v) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, getResources().getDisplayMetrics());
    }

    private float spacing() {
        return dp(8);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = resolveSize((int) dp(300), widthMeasureSpec);
        int h = resolveSize((int) dp(64) + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(w, h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float top = getPaddingTop();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        float spacing = spacing();
        long total = Math.round((maxValue - minValue) / per);
        long currentIndex = Math.round((value - minValue) / per);
        long visible = (long) Math.ceil(cx / spacing) + 1;
        long from = Math.max(0, currentIndex - visible);
        long to = Math.min(total, currentIndex + visible);
        paint.setColor(TICK_COLOR);
        paint.setStrokeWidth(dp(1));
        for (long i = from; i <= to; i++) {
            float x = cx + (i - currentIndex) * spacing;
            boolean major = i % 10 == 0;
            float len = major ? height * 0.45f : height * 0.25f;
            canvas.drawLine(x, top, x, top + len, paint);
            if (major) {
                float v = Math.round((minValue + i * per) * 1000f) / 1000f;
                canvas.drawText(labelFormat.format(v), x, top + height * 0.45f + dp(16), textPaint);
            }
        }
        paint.setColor(POINTER_COLOR);
        paint.setStrokeWidth(dp(3));
        canvas.drawLine(cx, top, cx, top + height * 0.45f, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                ViewParent parent = getParent();
                if (parent != null) {
                    parent.requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                float steps = (lastX - event.getX()) / spacing();
                int whole = (int) steps;
                if (whole != 0) {
                    lastX -= whole * spacing();
                    moveTo(value + whole * per);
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

    private void moveTo(float v) {
        float next = snap(v);
        if (next != value) {
            value = next;
            invalidate();
            if (listener != null) {
                listener.onValueChange(value);
            }
        }
    }
}
