package com.tortelin.trainer.assistant.widget.spotlight;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;

import com.takusemba.spotlight.shape.Shape;

/**
 * Spotlight shape that draws a circle of the given radius (px) around the target. The circle
 * grows with the reveal animation, from nothing to the full radius.
 */
public class CircleCustom implements Shape {
    private float radius;

    public CircleCustom(float radius) {
        super();
        this.radius = radius;
    }

    @Override
    public void draw(Canvas canvas, PointF point, float value, Paint paint) {
        paint.setAntiAlias(true);
        canvas.drawCircle(point.x, point.y, value * radius, paint);
    }

    @Override
    public int getHeight() {
        return (int) radius * 2;
    }

    @Override
    public int getWidth() {
        return (int) radius * 2;
    }
}
