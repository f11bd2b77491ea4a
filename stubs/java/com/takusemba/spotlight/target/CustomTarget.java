// Stand-in for Spotlight 1.x (com.takusemba.spotlight), which no served repository has.
// One step of a spotlight: the point to light up (the centre of a view, looked up when the step
// is shown), the shape of the light, the overlay view shown over the dimmed screen, and how long
// the light takes to open.
package com.takusemba.spotlight.target;

import android.app.Activity;
import android.graphics.PointF;
import android.view.View;

import com.takusemba.spotlight.shape.Shape;

public class CustomTarget {
    private final View pointView;
    private final Shape shape;
    private final View overlay;
    private final long duration;

    private CustomTarget(View pointView, Shape shape, View overlay, long duration) {
        this.pointView = pointView;
        this.shape = shape;
        this.overlay = overlay;
        this.duration = duration;
    }

    /** Centre of the target view in window coordinates (0, 0 without a view). */
    public PointF getPoint() {
        if (pointView == null) {
            return new PointF(0f, 0f);
        }
        int[] loc = new int[2];
        pointView.getLocationInWindow(loc);
        return new PointF(loc[0] + pointView.getWidth() / 2f, loc[1] + pointView.getHeight() / 2f);
    }

    public Shape getShape() {
        return shape;
    }

    public View getOverlay() {
        return overlay;
    }

    public long getDuration() {
        return duration;
    }

    public static class Builder {
        private final Activity activity;
        private View pointView;
        private Shape shape;
        private View overlay;
        private long duration = 1000L;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setPoint(View view) {
            this.pointView = view;
            return this;
        }

        public Builder setShape(Shape shape) {
            this.shape = shape;
            return this;
        }

        public Builder setOverlay(View overlay) {
            this.overlay = overlay;
            return this;
        }

        public Builder setDuration(long duration) {
            this.duration = duration;
            return this;
        }

        public CustomTarget build() {
            return new CustomTarget(pointView, shape, overlay, duration);
        }
    }
}
