/*
 * Spotlight shape that fills an anti-aliased rectangle centred on the target point, sized to the
 * given width and height plus a 10-unit margin on each side. Its reported size follows the same
 * cast-then-double rule as Oval.
 */
package com.tortelin.trainer.assistant.widget.spotlight;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;

import com.takusemba.spotlight.shape.Shape;

public class RectShape implements Shape {
    private float width, height;
    private int offset = 10;

    public RectShape(float widthsl, float heights) {
        super();
        this.width = widthsl;
        this.height = heights;
    }

    @Override
    public void draw(Canvas canvas, PointF point, float value, Paint paint) {
        paint.setAntiAlias(true);
        // With width 100 and height 40 at point (200, 300), this fills from (140, 270) to (260,
        // 330).
        canvas.drawRect(point.x - width / 2 - offset, point.y - height / 2 - offset,
                point.x + width / 2 + offset, point.y + height / 2 + offset, paint);
    }

    @Override
    public int getHeight() {
        return (int) height * 2;
    }

    @Override
    public int getWidth() {
        return (int) width * 2;
    }


}
