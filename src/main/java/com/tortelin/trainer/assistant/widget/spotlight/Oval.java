/*
 * Spotlight shape that fills an anti-aliased oval centred on the target point. The oval's bounding
 * box is the given width and height plus a 10-unit margin on every side.
 */
package com.tortelin.trainer.assistant.widget.spotlight;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;

import com.takusemba.spotlight.shape.Shape;

public class Oval implements Shape {
    private float width, height;
    private int offset = 10;

    public Oval(float widthsl, float heights) {
        super();
        this.width = widthsl;
        this.height = heights;
    }

    @Override
    public void draw(Canvas canvas, PointF point, float value, Paint paint) {
        paint.setAntiAlias(true);
        // Bounds are the centre point plus or minus half the size and the margin: width 100,
        // height 40 at (200, 300) gives left 140, top 270, right 260, bottom 330.
        RectF rectF = new RectF(point.x - width / 2 - offset, point.y - height / 2 - offset,
                point.x + width / 2 + offset, point.y + height / 2 + offset);
        canvas.drawOval(rectF, paint);
    }

    @Override
    public int getHeight() {
        // The cast applies to height before the multiply, so a height of 40.7 reports 80.
        return (int) height * 2;
    }

    @Override
    public int getWidth() {
        return (int) width * 2;
    }


}
