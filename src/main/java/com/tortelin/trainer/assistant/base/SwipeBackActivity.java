/*
 * Lets an Activity be closed by dragging its content off a screen edge. onCreate builds the
 * SwipeBackLayout, and onPostCreate moves the decor view's first child into it and puts the layout
 * back into the decor. The layout's ViewDragHelper captures the content only on an enabled edge
 * touch and clamps it to the tracked side. On release it settles the content back to 0 or slides
 * it a full width off; reaching a full width finishes the Activity with no transition. Touch
 * handling is bypassed whenever swipeBackPriority returns false.
 */
package com.tortelin.trainer.assistant.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.customview.widget.ViewDragHelper;

import com.tortelin.trainer.assistant.frame.BaseActivity;

/**
 * 可以从屏幕边缘滑动关闭的 Activity。onPostCreate 时把窗口内容放进 SwipeBackLayout，
 * 从允许的边缘拖动超过宽度的 40%（或快速甩动）后关闭当前 Activity。
 */
public abstract class SwipeBackActivity extends BaseActivity {

    private SwipeBackLayout mSwipeBackLayout;

    /**
     * The layout is created before super.onCreate, so getSwipeBackLayout is already non-null while
     * the base class's onCreate runs.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        mSwipeBackLayout = new SwipeBackLayout(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        // Attaching happens after super.onPostCreate, when the content set in onCreate already
        // sits in the decor's first child.
        super.onPostCreate(savedInstanceState);
        mSwipeBackLayout.attachToActivity(this);
    }

    public SwipeBackLayout getSwipeBackLayout() {
        return mSwipeBackLayout;
    }

    /**
     * 是否允许滑动关闭 Activity：没有或只有一个 Fragment 在返回栈中时允许，否则先由 Fragment
     * 处理返回。
     */
    public boolean swipeBackPriority() {
        // For example, with 2 back-stack entries the count exceeds 1, and the layout ignores edge
        // drags until the fragments have popped.
        return getSupportFragmentManager().getBackStackEntryCount() <= 1;
    }

    /**
     * 边缘滑动关闭的容器
     */
    public static class SwipeBackLayout extends FrameLayout {

        /** 可滑动的边缘 */
        public static final int EDGE_LEFT = ViewDragHelper.EDGE_LEFT;
        public static final int EDGE_RIGHT = ViewDragHelper.EDGE_RIGHT;
        public static final int EDGE_ALL = EDGE_LEFT | EDGE_RIGHT;

        /**
         * A release finishes once the drag passed 40% of the width; for example, on a 1080 px view
         * the content must be beyond 432 px.
         */
        private static final float FINISH_THRESHOLD = 0.4f;
        /**
         * This is compared with the release velocity from ViewDragHelper in pixels per second; a
         * faster fling toward the edge finishes regardless of distance.
         */
        private static final int FLING_VELOCITY = 2000;

        private final SwipeBackActivity mActivity;
        private final ViewDragHelper mHelper;
        private View mContentView;
        private int mEdgeFlag = EDGE_LEFT;
        /**
         * This is the edge of the current capture, which decides both the clamping side and the
         * release direction.
         */
        private int mTrackingEdge;
        /**
         * It is set once finish is called, so later drags and position updates neither capture nor
         * finish again.
         */
        private boolean mFinishing;

        public SwipeBackLayout(SwipeBackActivity activity) {
            super(activity);
            mActivity = activity;
            mHelper = ViewDragHelper.create(this, new DragCallback());
            mHelper.setEdgeTrackingEnabled(mEdgeFlag);
        }

        /**
         * 设置可滑动的边缘：EDGE_LEFT(1)、EDGE_RIGHT(2) 或 EDGE_ALL(3)
         */
        public void setEdgeOrientation(int orientation) {
            mEdgeFlag = orientation;
            // This changes which edges ViewDragHelper reports; tryCaptureView also masks each edge
            // with mEdgeFlag.
            mHelper.setEdgeTrackingEnabled(orientation);
        }

        void attachToActivity(Activity activity) {
            // This guards against moving the content twice if attach is called again.
            if (mContentView != null) {
                return;
            }
            ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
            View decorChild = decor.getChildAt(0);
            if (decorChild == null) {
                return;
            }
            // The window content is detached from the decor and re-added inside this layout, and
            // the layout then takes its place filling the decor.
            decor.removeView(decorChild);
            addView(decorChild);
            mContentView = decorChild;
            decor.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent ev) {
            // Without attached content, or while fragments own back handling, touches take the
            // normal FrameLayout path.
            if (mContentView == null || !mActivity.swipeBackPriority()) {
                return super.onInterceptTouchEvent(ev);
            }
            try {
                return mHelper.shouldInterceptTouchEvent(ev);
            } catch (Exception e) {
                return false;
            }
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (mContentView == null || !mActivity.swipeBackPriority()) {
                return super.onTouchEvent(event);
            }
            try {
                mHelper.processTouchEvent(event);
                // Returning true keeps the rest of the gesture coming to the drag helper.
                return true;
            } catch (Exception e) {
                return false;
            }
        }

        @Override
        public void computeScroll() {
            // This keeps animating the settle started in onViewReleased, frame by frame, until it
            // completes.
            if (mHelper.continueSettling(true)) {
                postInvalidateOnAnimation();
            }
        }

        private class DragCallback extends ViewDragHelper.Callback {

            @Override
            public boolean tryCaptureView(@NonNull View child, int pointerId) {
                if (child != mContentView || mFinishing) {
                    return false;
                }
                // Left is tested before right, so with EDGE_ALL a touch reported on both edges
                // tracks the left edge.
                if (mHelper.isEdgeTouched(EDGE_LEFT & mEdgeFlag, pointerId)) {
                    mTrackingEdge = EDGE_LEFT;
                    return true;
                }
                if (mHelper.isEdgeTouched(EDGE_RIGHT & mEdgeFlag, pointerId)) {
                    mTrackingEdge = EDGE_RIGHT;
                    return true;
                }
                return false;
            }

            @Override
            public int getViewHorizontalDragRange(@NonNull View child) {
                // A non-zero range lets ViewDragHelper treat the content as horizontally
                // draggable; the actual limits come from clampViewPositionHorizontal.
                return child == mContentView ? 1 : 0;
            }

            @Override
            public int clampViewPositionHorizontal(@NonNull View child, int left, int dx) {
                if (mTrackingEdge == EDGE_LEFT) {
                    // A left-edge drag stays between 0 and the width, and a right-edge drag
                    // between minus the width and 0; for example, with width 1080 a left drag to
                    // -50 is held at 0.
                    return Math.min(child.getWidth(), Math.max(left, 0));
                }
                return Math.min(0, Math.max(left, -child.getWidth()));
            }

            @Override
            public void onViewReleased(@NonNull View releasedChild, float xvel, float yvel) {
                int width = releasedChild.getWidth();
                int left = releasedChild.getLeft();
                int target = 0;
                if (mTrackingEdge == EDGE_LEFT) {
                    // For example, with width 1000 and left 450, 450 > 400 gives target 1000; left
                    // 300 released at 2500 px/s also finishes.
                    if (xvel > FLING_VELOCITY || left > width * FINISH_THRESHOLD) {
                        target = width;
                    }
                } else {
                    // This mirrors the left case: the content must move left past 40% of the
                    // width, or be flung faster than 2000 px/s toward the left.
                    if (xvel < -FLING_VELOCITY || -left > width * FINISH_THRESHOLD) {
                        target = -width;
                    }
                }
                mHelper.settleCapturedViewAt(target, 0);
                invalidate();
            }

            @Override
            public void onViewPositionChanged(@NonNull View changedView, int left, int top, int dx, int dy) {
                // This fires only once the content is a full width off screen, that is, after
                // settling to plus or minus the width; the width check skips an unmeasured view.
                // overridePendingTransition(0, 0) drops the close animation because the content
                // has already slid away.
                if (!mFinishing && changedView.getWidth() > 0 && Math.abs(left) >= changedView.getWidth()) {
                    mFinishing = true;
                    mActivity.finish();
                    mActivity.overridePendingTransition(0, 0);
                }
            }
        }
    }
}
