/*
 * An AppCompatEditText whose only constructor takes an AttributeSet, so it is created from XML; it
 * builds a Paint on construction and overrides onDraw with an empty body.
 */
package com.tortelin.trainer.assistant.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class LinedEditText extends AppCompatEditText {

    private float margin = 0.0f;
    private Paint linePaint;
    private int paperColor;

    public LinedEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        linePaint = new Paint();
    }

    @Override
    protected void onDraw(Canvas canvas) {
    }
}
