/*
 * Starts view animations: height and width changes written through LayoutParams, left-margin
 * moves, alpha fades, rotation and an endless scale pulse. Each call builds and starts its own
 * animator and does not cancel earlier ones, so two animations on the same property of one view
 * run at once. Only runScaleAnimation2 returns its animator for cancelling; the others run to
 * their end.
 */
package com.tortelin.trainer.assistant.utils;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;

/**
 * 常用的视图动画：展开收起（高度）、宽度变化、左边距移动、透明度、旋转、缩放
 */
public class SwitchAnimationUtil {

    /** 高度展开收起的时长（毫秒） */
    private static final int EXPAND_DURATION = 300;
    /** 渐显渐隐的时长（毫秒） */
    private static final int ALPHA_DURATION = 200;

    private Activity mActivity;

    public SwitchAnimationUtil() {
    }

    public SwitchAnimationUtil(Activity activity) {
        this.mActivity = activity;
    }

    /**
     * 创建把 view 的高度从 start 变到 end（像素）的动画，需要调用者 start()
     */
    public ValueAnimator createHeightExpandAnimator(final View view, int start, int end) {
        // Each frame writes the animated value into LayoutParams.height and re-applies the params,
        // which asks for a new layout; a view with no LayoutParams yet is skipped.
        ValueAnimator animator = ValueAnimator.ofInt(start, end);
        animator.setDuration(EXPAND_DURATION);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                ViewGroup.LayoutParams lp = view.getLayoutParams();
                if (lp == null) {
                    return;
                }
                // e.g. 0 to 600 px over 300 ms with accelerate-decelerate easing: slow at the
                // start, fastest in the middle, slow at the end.
                lp.height = (int) animation.getAnimatedValue();
                view.setLayoutParams(lp);
            }
        });
        return animator;
    }

    /**
     * 高度从 start 展开或收起到 end，并把 view 设为可见
     */
    public void startExpandAnimator(View view, int start, int end) {
        startExpandAnimator(view, start, end, true);
    }

    /**
     * 高度从 start 变到 end。visible 为 false 且目标高度为 0 时，动画结束后把 view 设为 GONE。
     */
    public void startExpandAnimator(final View view, int start, final int end, final boolean visible) {
        // Made visible first so an expansion from 0 can be seen; visible only matters when end is
        // 0, otherwise the view stays visible.
        view.setVisibility(View.VISIBLE);
        ValueAnimator animator = createHeightExpandAnimator(view, start, end);
        // The view is hidden only after the collapse finishes, so the shrinking stays on screen.
        if (!visible && end == 0) {
            animator.addListener(new SimpleListener() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // onAnimationEnd also runs after a cancel, so a cancelled collapse still hides
                    // the view.
                    view.setVisibility(View.GONE);
                }
            });
        }
        animator.start();
    }

    /**
     * 宽度从 start 变到 end（像素），默认 300 毫秒
     */
    public void startWidthAnimator(View view, int start, int end) {
        startWidthAnimator(view, start, end, 300);
    }

    /**
     * 宽度从 start 变到 end（像素），持续 duration 毫秒
     */
    public void startWidthAnimator(final View view, int start, int end, int duration) {
        ValueAnimator animator = ValueAnimator.ofInt(start, end);
        // No interpolator is set, so the ValueAnimator default, accelerate-decelerate, applies.
        animator.setDuration(duration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                ViewGroup.LayoutParams lp = view.getLayoutParams();
                if (lp == null) {
                    return;
                }
                lp.width = (int) animation.getAnimatedValue();
                view.setLayoutParams(lp);
            }
        });
        animator.start();
    }

    /**
     * 左边距从 start 移到 end（像素）
     */
    public void startMarginAnimator(View view, int start, int end) {
        startMarginAnimator(view, start, end, null);
    }

    /**
     * 左边距从 start 移到 end（像素），listener 可为 null
     */
    public void startMarginAnimator(final View view, int start, int end, Animator.AnimatorListener listener) {
        ValueAnimator animator = ValueAnimator.ofInt(start, end);
        animator.setDuration(EXPAND_DURATION);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                ViewGroup.LayoutParams lp = view.getLayoutParams();
                // Only params that hold margins are changed; for other layouts the view does not
                // move, but the listener still gets its callbacks.
                if (lp instanceof ViewGroup.MarginLayoutParams) {
                    ((ViewGroup.MarginLayoutParams) lp).leftMargin = (int) animation.getAnimatedValue();
                    view.setLayoutParams(lp);
                }
            }
        });
        if (listener != null) {
            animator.addListener(listener);
        }
        animator.start();
    }

    /**
     * 渐显（透明度 0 到 1），delay 毫秒后开始
     */
    public void runAlphaAnimation(View view, int delay) {
        alpha(view, 0f, 1f, ALPHA_DURATION, delay);
    }

    /**
     * 较慢的渐显（500 毫秒），delay 毫秒后开始
     */
    public void runAlphaInAnimation(View view, int delay) {
        alpha(view, 0f, 1f, 500, delay);
    }

    /**
     * 渐隐（透明度 1 到 0），delay 毫秒后开始。不改变 visibility。
     */
    public void runAlphaOutAnimation(View view, int delay) {
        alpha(view, 1f, 0f, ALPHA_DURATION, delay);
    }

    private void alpha(View view, float from, float to, int duration, int delay) {
        // The "alpha" property is driven through the view's setAlpha, and the animation starts by
        // setting from, so a fade-in first jumps the view to fully clear.
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "alpha", from, to);
        animator.setDuration(duration);
        // Negative delays are raised to 0.
        animator.setStartDelay(Math.max(0, delay));
        animator.start();
    }

    /**
     * 旋转：从 from 度转到 to 度，持续 duration 毫秒，结束后保持
     */
    public void runRotateAnimation2(View view, int duration, float from, float to) {
        // The view keeps the final angle because the rotation property stays at to after the
        // animation.
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "rotation", from, to);
        animator.setDuration(duration);
        animator.start();
    }

    /**
     * 循环的缩放“呼吸”效果（1 到 1.1 倍再回来），返回动画以便调用者 cancel
     */
    public AnimatorSet runScaleAnimation2(View view) {
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(view, "scaleX", 1f, 1.1f, 1f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(view, "scaleY", 1f, 1.1f, 1f);
        // Each child repeats forever, so the set never ends on its own and must be cancelled
        // through the returned AnimatorSet.
        scaleX.setRepeatCount(ValueAnimator.INFINITE);
        scaleY.setRepeatCount(ValueAnimator.INFINITE);
        AnimatorSet set = new AnimatorSet();
        set.playTogether(scaleX, scaleY);
        // The set's duration is passed to each child, so one 1 to 1.1 to 1 cycle lasts 1000 ms.
        set.setDuration(1000);
        set.start();
        return set;
    }

    /**
     * Empty callbacks, so a subclass only overrides onAnimationEnd.
     */
    private abstract static class SimpleListener implements Animator.AnimatorListener {
        @Override
        public void onAnimationStart(Animator animation) {
        }

        @Override
        public void onAnimationCancel(Animator animation) {
        }

        @Override
        public void onAnimationRepeat(Animator animation) {
        }
    }
}
