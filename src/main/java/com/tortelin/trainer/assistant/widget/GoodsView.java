package com.tortelin.trainer.assistant.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;

/**
 * The "added to cart" ball: a small dot that flies on an arc from a start point to an end point
 * (both in the coordinates of the view it is added to), then removes itself.
 */
public class GoodsView extends View {

    private static final long DURATION = 500L;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final PointF startPoint = new PointF();
    private final PointF endPoint = new PointF();
    private final PointF controlPoint = new PointF();
    private final PointF current = new PointF();
    private final float radius;

    public GoodsView(Context context) {
        super(context);
        paint.setColor(Color.parseColor("#FF5A5A"));
        radius = 8 * getResources().getDisplayMetrics().density;
    }

    public void setCircleStartPoint(int x, int y) {
        startPoint.set(x, y);
        current.set(x, y);
    }

    public void setCircleEndPoint(int x, int y) {
        endPoint.set(x, y);
    }

    /**
     * Flies the dot along a quadratic curve that rises above the higher of the two points, and
     * takes the view out of its parent at the end.
     */
    public void startAnimation() {
        controlPoint.set((startPoint.x + endPoint.x) / 2f, Math.min(startPoint.y, endPoint.y) - 200);
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(DURATION);
        animator.setInterpolator(new AccelerateInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float t = (float) animation.getAnimatedValue();
                float u = 1 - t;
                current.x = u * u * startPoint.x + 2 * u * t * controlPoint.x + t * t * endPoint.x;
                current.y = u * u * startPoint.y + 2 * u * t * controlPoint.y + t * t * endPoint.y;
                invalidate();
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (getParent() instanceof ViewGroup) {
                    ((ViewGroup) getParent()).removeView(GoodsView.this);
                }
            }
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawCircle(current.x, current.y, radius, paint);
    }
}
