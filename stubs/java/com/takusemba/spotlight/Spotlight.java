// Stand-in for Spotlight 1.x (com.takusemba.spotlight), which no served repository has.
// A coach-mark overlay: start() lays a dimmed layer over the whole activity window (added to its
// decor view), lights up the first target through its shape and shows the target's overlay view
// on top. A touch on the layer (outside the overlay's own buttons) moves on to the next target
// while closing on touch is on; after the last one, or on closeSpotlight(), the layer is removed.
// The state listener hears the start and the end.
package com.takusemba.spotlight;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import com.takusemba.spotlight.target.CustomTarget;

import java.lang.ref.WeakReference;

public class Spotlight {
    private final WeakReference<Activity> activityRef;
    private int overlayColor = Color.argb(0xB0, 0, 0, 0);
    private long duration = 1000L;
    private TimeInterpolator animation = new DecelerateInterpolator(2f);
    private CustomTarget[] targets = new CustomTarget[0];
    private boolean closedOnTouchedOutside = true;
    private OnSpotlightStateChangedListener listener;

    private SpotlightView view;
    private int current = -1;

    private Spotlight(Activity activity) {
        activityRef = new WeakReference<>(activity);
    }

    public static Spotlight with(Activity activity) {
        return new Spotlight(activity);
    }

    /** Colour of the dimmed layer, given as a colour resource (a plain colour value also works). */
    public Spotlight setOverlayColor(int overlayColorRes) {
        Activity activity = activityRef.get();
        try {
            overlayColor = ContextCompat.getColor(activity, overlayColorRes);
        } catch (Resources.NotFoundException | NullPointerException e) {
            overlayColor = overlayColorRes;
        }
        return this;
    }

    /** How long the layer takes to fade in and out. */
    public Spotlight setDuration(long duration) {
        this.duration = duration;
        return this;
    }

    /** Curve of the layer's fade and of each light's opening. */
    public Spotlight setAnimation(TimeInterpolator animation) {
        this.animation = animation;
        return this;
    }

    public Spotlight setTargets(CustomTarget... targets) {
        this.targets = targets != null ? targets : new CustomTarget[0];
        return this;
    }

    public Spotlight setClosedOnTouchedOutside(boolean closedOnTouchedOutside) {
        this.closedOnTouchedOutside = closedOnTouchedOutside;
        return this;
    }

    public Spotlight setOnSpotlightStateListener(OnSpotlightStateChangedListener listener) {
        this.listener = listener;
        return this;
    }

    /** Shows the layer with the first target. Does nothing while already showing. */
    public void start() {
        Activity activity = activityRef.get();
        if (view != null || activity == null || activity.isFinishing() || targets.length == 0) {
            return;
        }
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        view = new SpotlightView(activity);
        decor.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        view.setAlpha(0f);
        view.animate().alpha(1f).setDuration(duration).setInterpolator(animation).start();
        if (listener != null) {
            listener.onStarted();
        }
        showTarget(0);
    }

    /** Removes the layer and reports the end. */
    public void closeSpotlight() {
        if (view == null) {
            return;
        }
        SpotlightView old = view;
        view = null;
        current = -1;
        old.stopAnimation();
        ViewGroup parent = (ViewGroup) old.getParent();
        if (parent != null) {
            parent.removeView(old);
        }
        if (listener != null) {
            listener.onEnded();
        }
    }

    private void next() {
        if (current + 1 < targets.length) {
            showTarget(current + 1);
        } else {
            closeSpotlight();
        }
    }

    private void showTarget(int index) {
        if (view == null) {
            return;
        }
        current = index;
        view.show(targets[index]);
    }

    /** The dimmed layer with the light cut into it and the target's overlay view on top. */
    private class SpotlightView extends FrameLayout {
        private final Paint clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private CustomTarget target;
        private PointF point;
        private float value;
        private ValueAnimator animator;

        SpotlightView(Context context) {
            super(context);
            setWillNotDraw(false);
            setLayerType(LAYER_TYPE_SOFTWARE, null);
            clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            setClickable(true);
            setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (closedOnTouchedOutside) {
                        next();
                    }
                }
            });
        }

        void show(CustomTarget t) {
            stopAnimation();
            target = t;
            point = t.getPoint();
            removeAllViews();
            if (t.getOverlay() != null) {
                if (t.getOverlay().getParent() instanceof ViewGroup) {
                    ((ViewGroup) t.getOverlay().getParent()).removeView(t.getOverlay());
                }
                addView(t.getOverlay(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            }
            value = 0f;
            animator = ValueAnimator.ofFloat(0f, 1f);
            animator.setDuration(t.getDuration());
            animator.setInterpolator(animation);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator a) {
                    value = (Float) a.getAnimatedValue();
                    invalidate();
                }
            });
            animator.start();
            invalidate();
        }

        void stopAnimation() {
            if (animator != null) {
                animator.cancel();
                animator = null;
            }
            value = 1f;
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            int save = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
            canvas.drawColor(overlayColor);
            if (target != null && target.getShape() != null && point != null) {
                target.getShape().draw(canvas, point, value, clearPaint);
            }
            canvas.restoreToCount(save);
        }
    }
}
