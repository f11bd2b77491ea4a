// Stand-in for Spotlight 1.x (com.takusemba.spotlight), which no served repository has.
// The lit-up area around a target: draw paints it (with the clearing paint it is given) at the
// target point; value is the reveal animation's progress, 0..1.
package com.takusemba.spotlight.shape;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;

public interface Shape {
    void draw(Canvas canvas, PointF point, float value, Paint paint);

    int getHeight();

    int getWidth();
}
