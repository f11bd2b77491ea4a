/*
 * Stand-in for com.daimajia.swipe.SwipeLayout of AndroidSwipeLayout 1.2 (not served by the
 * registry): a row whose last child (the surface) slides sideways to uncover the children under it
 * (the bottom view, e.g. a delete button) at the right edge, or at the left edge when the bottom
 * view's layout_gravity is left/start. A horizontal drag moves the surface; letting go past half
 * the bottom view's width opens the row, else it closes. open()/close() do the same from code.
 * SwipeListeners hear each step.
 */
package com.daimajia.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * The library drives the drag with a ViewDragHelper and offers drag edges on all four sides and
 * more than one show mode. This one only slides the surface left or right, and the bottom views
 * stay fixed in place under it.
 */
public class SwipeLayout extends FrameLayout {

    private enum Status {
        Middle,
        Open,
        Close
    }

    public interface SwipeListener {
        void onStartOpen(SwipeLayout layout);

        void onOpen(SwipeLayout layout);

        void onStartClose(SwipeLayout layout);

        void onClose(SwipeLayout layout);

        void onUpdate(SwipeLayout layout, int leftOffset, int topOffset);

        void onHandRelease(SwipeLayout layout, float xvel, float yvel);
    }

    private final List<SwipeListener> swipeListeners = new ArrayList<>();
    private final int touchSlop;
    private boolean swipeEnabled = true;
    /** How far the surface is moved: 0 closed, up to the bottom view's width open. */
    private int offset;
    private float downX;
    private float downY;
    private int downOffset;
    private boolean dragging;
    private VelocityTracker velocityTracker;

    public SwipeLayout(Context context) {
        this(context, null);
    }

    public SwipeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void addSwipeListener(SwipeListener listener) {
        swipeListeners.add(listener);
    }

    public void removeSwipeListener(SwipeListener listener) {
        swipeListeners.remove(listener);
    }

    public void removeAllSwipeListener() {
        swipeListeners.clear();
    }

    public void setSwipeEnabled(boolean enabled) {
        swipeEnabled = enabled;
    }

    private View getSurfaceView() {
        return getChildCount() == 0 ? null : getChildAt(getChildCount() - 1);
    }

    private View getCurrentBottomView() {
        return getChildCount() < 2 ? null : getChildAt(getChildCount() - 2);
    }

    private boolean leftEdge() {
        View bottom = getCurrentBottomView();
        if (bottom == null || !(bottom.getLayoutParams() instanceof FrameLayout.LayoutParams)) {
            return false;
        }
        int gravity = ((FrameLayout.LayoutParams) bottom.getLayoutParams()).gravity;
        if (gravity == -1) {
            return false;
        }
        int horizontal = Gravity.getAbsoluteGravity(gravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
        return horizontal == Gravity.LEFT;
    }

    private int dragDistance() {
        View bottom = getCurrentBottomView();
        return bottom == null ? 0 : bottom.getMeasuredWidth();
    }

    private Status getOpenStatus() {
        if (offset == 0) {
            return Status.Close;
        }
        return offset >= dragDistance() ? Status.Open : Status.Middle;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        int width = right - left;
        boolean fromLeft = leftEdge();
        for (int i = 0; i < getChildCount() - 1; i++) {
            View child = getChildAt(i);
            int childWidth = child.getMeasuredWidth();
            int childTop = child.getTop();
            int childBottom = childTop + child.getMeasuredHeight();
            if (fromLeft) {
                child.layout(0, childTop, childWidth, childBottom);
            } else {
                child.layout(width - childWidth, childTop, width, childBottom);
            }
        }
        offset = Math.min(offset, dragDistance());
        placeSurface();
    }

    private void placeSurface() {
        View surface = getSurfaceView();
        if (surface == null || getChildCount() < 2) {
            return;
        }
        int shift = leftEdge() ? offset : -offset;
        int surfaceLeft = getPaddingLeft() + shift;
        surface.layout(surfaceLeft, surface.getTop(), surfaceLeft + surface.getMeasuredWidth(), surface.getTop() + surface.getMeasuredHeight());
    }

    private void moveTo(int newOffset) {
        newOffset = Math.max(0, Math.min(newOffset, dragDistance()));
        if (newOffset == offset) {
            return;
        }
        offset = newOffset;
        placeSurface();
        View surface = getSurfaceView();
        int leftOffset = surface == null ? 0 : surface.getLeft();
        int topOffset = surface == null ? 0 : surface.getTop();
        for (SwipeListener listener : new ArrayList<>(swipeListeners)) {
            listener.onUpdate(this, leftOffset, topOffset);
        }
    }

    /**
     * The library's no-argument open() is public. Here it is private, so other code can close the
     * row but cannot open it.
     */
    private void open() {
        open(true, true);
    }

    private void open(boolean smooth, boolean notify) {
        Status before = getOpenStatus();
        if (notify && before == Status.Close) {
            for (SwipeListener listener : new ArrayList<>(swipeListeners)) {
                listener.onStartOpen(this);
            }
        }
        moveTo(dragDistance());
        if (notify && before != Status.Open) {
            for (SwipeListener listener : new ArrayList<>(swipeListeners)) {
                listener.onOpen(this);
            }
        }
    }

    public void close() {
        close(true, true);
    }

    /**
     * The smooth argument is ignored, and the surface jumps straight to offset 0. In the library,
     * passing true animates the close.
     */
    public void close(boolean smooth, boolean notify) {
        Status before = getOpenStatus();
        if (notify && before != Status.Close) {
            for (SwipeListener listener : new ArrayList<>(swipeListeners)) {
                listener.onStartClose(this);
            }
        }
        moveTo(0);
        if (notify && before != Status.Close) {
            for (SwipeListener listener : new ArrayList<>(swipeListeners)) {
                listener.onClose(this);
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!swipeEnabled || !isEnabled() || getChildCount() < 2) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startTracking(ev);
                return false;
            case MotionEvent.ACTION_MOVE:
                track(ev);
                float dx = ev.getX() - downX;
                float dy = ev.getY() - downY;
                if (!dragging && Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(dy)) {
                    beginDrag();
                }
                return dragging;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                stopTracking();
                return false;
            default:
                return dragging;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!swipeEnabled || !isEnabled() || getChildCount() < 2) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startTracking(ev);
                super.onTouchEvent(ev);
                return true;
            case MotionEvent.ACTION_MOVE: {
                track(ev);
                float dx = ev.getX() - downX;
                if (!dragging && Math.abs(dx) > touchSlop) {
                    beginDrag();
                }
                if (dragging) {
                    int moved = (int) (leftEdge() ? dx : -dx);
                    moveTo(downOffset + moved);
                    return true;
                }
                return super.onTouchEvent(ev);
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                if (dragging) {
                    track(ev);
                    float xvel = 0;
                    float yvel = 0;
                    if (velocityTracker != null) {
                        velocityTracker.computeCurrentVelocity(1000);
                        xvel = velocityTracker.getXVelocity();
                        yvel = velocityTracker.getYVelocity();
                    }
                    for (SwipeListener listener : new ArrayList<>(swipeListeners)) {
                        listener.onHandRelease(this, xvel, yvel);
                    }
                    // Only the half-way mark decides here. The library also weighs the release
                    // velocity, so there a quick fling can open or close the row before that mark
                    // is reached.
                    if (offset * 2 > dragDistance()) {
                        open();
                    } else {
                        close();
                    }
                    stopTracking();
                    return true;
                }
                stopTracking();
                return super.onTouchEvent(ev);
            }
            default:
                return super.onTouchEvent(ev);
        }
    }

    private void startTracking(MotionEvent ev) {
        downX = ev.getX();
        downY = ev.getY();
        downOffset = offset;
        dragging = false;
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        } else {
            velocityTracker.clear();
        }
        velocityTracker.addMovement(ev);
    }

    private void track(MotionEvent ev) {
        if (velocityTracker != null) {
            velocityTracker.addMovement(ev);
        }
    }

    private void beginDrag() {
        dragging = true;
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        if (offset == 0) {
            for (SwipeListener listener : new ArrayList<>(swipeListeners)) {
                listener.onStartOpen(this);
            }
        }
    }

    private void stopTracking() {
        dragging = false;
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }
}
