package com.tortelin.trainer.assistant.widget;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A one-line TextView whose text size shrinks until the text fits the width, and never grows
 * past the size it was given. A short text keeps that size.
 */
public class AutoScaleTextView extends AppCompatTextView {

    private float maxTextSize;
    private final Paint testPaint = new Paint();

    public AutoScaleTextView(Context context) {
        this(context, null);
    }

    public AutoScaleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        maxTextSize = getTextSize();
        setSingleLine(true);
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        refitText(text == null ? "" : text.toString(), getWidth());
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w != oldw) {
            refitText(getText().toString(), w);
        }
    }

    private void refitText(String text, int viewWidth) {
        // maxTextSize is 0 while the super constructor sets the first text.
        if (text == null || viewWidth <= 0 || maxTextSize <= 0) {
            return;
        }
        int available = viewWidth - getPaddingLeft() - getPaddingRight();
        if (available <= 0) {
            return;
        }
        float minSize = 8 * getResources().getDisplayMetrics().scaledDensity;
        float size = maxTextSize;
        testPaint.set(getPaint());
        testPaint.setTextSize(size);
        while (size > minSize && testPaint.measureText(text) > available) {
            size -= 1;
            testPaint.setTextSize(size);
        }
        setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }
}
