package com.tortelin.trainer.assistant.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A guide grid laid over a posture photo: evenly spaced vertical and horizontal lines, so the
 * body's alignment can be judged. The lines split the view into equal columns and rows.
 */
public class GuideLineView extends View {

    /**
     * Columns and rows the grid divides the view into.
     */
    private int columnNum = 6;
    private int rowNum = 12;
    private final Paint paint = new Paint();

    public GuideLineView(Context context) {
        this(context, null);
    }

    public GuideLineView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GuideLineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setAntiAlias(true);
        paint.setColor(Color.argb(0x99, 0xff, 0xff, 0xff));
        paint.setStrokeWidth(Math.max(1f, getResources().getDisplayMetrics().density * 0.5f));
    }

    /**
     * Sets how many columns (vertical lines + 1) and rows (horizontal lines + 1) the grid has and
     * redraws it. Values below 1 are taken as 1.
     */
    public void setLineNum(int columnNum, int rowNum) {
        this.columnNum = Math.max(1, columnNum);
        this.rowNum = Math.max(1, rowNum);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        for (int i = 1; i < columnNum; i++) {
            float x = (float) width * i / columnNum;
            canvas.drawLine(x, 0, x, height, paint);
        }
        for (int i = 1; i < rowNum; i++) {
            float y = (float) height * i / rowNum;
            canvas.drawLine(0, y, width, y, paint);
        }
    }
}
