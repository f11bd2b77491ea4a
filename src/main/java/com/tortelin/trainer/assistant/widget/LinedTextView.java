/*
 * Draws light horizontal rules under the text before the text itself is painted. The rules are
 * spaced by the line height, and enough are drawn to cover both the text and the empty height
 * below it.
 */
package com.tortelin.trainer.assistant.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A TextView ruled like note paper: a thin line under every line of text, including the empty
 * lines that fill the rest of the view.
 */
public class LinedTextView extends AppCompatTextView {

    private final Paint linePaint = new Paint();

    public LinedTextView(Context context) {
        this(context, null);
    }

    public LinedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        linePaint.setColor(Color.parseColor("#E6E6E6"));
        linePaint.setStrokeWidth(Math.max(1f, getResources().getDisplayMetrics().density * 0.5f));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int lineHeight = getLineHeight();
        if (lineHeight > 0) {
            int left = getPaddingLeft();
            int right = getWidth() - getPaddingRight();
            // Takes the larger of the text's line count and the number of lines that fit. For
            // example, a height of 400 with no padding and a lineHeight of 40 gives at least 10.
            int count = Math.max(getLineCount(), (getHeight() - getPaddingTop() - getPaddingBottom()) / lineHeight);
            int scrollY = getScrollY();
            // Adds rules for the scrolled-off height plus one spare. For example, scrollY 80 with
            // lineHeight 40 adds 3 more.
            for (int i = 0; i < count + scrollY / lineHeight + 1; i++) {
                int baseline = getPaddingTop() + lineHeight * (i + 1) + (int) linePaint.getStrokeWidth();
                canvas.drawLine(left, baseline, right, baseline, linePaint);
            }
        }
        // Called after the rules so the text paints over them.
        super.onDraw(canvas);
    }
}
