/*
 * ViewPager with two switches. isScrollable decides whether the pager reacts to touch at all.
 * canScroll answers ViewPager's question of whether a child view can scroll at the touch point.
 * Paging by swipe is off until setScrollable(true). Exceptions thrown by ViewPager's touch
 * handling are swallowed and reported as unhandled.
 */
package com.tortelin.trainer.assistant.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class CustomViewPager extends ViewPager {
    /**
     * Defaults to false, so a new pager ignores swipes and only changes page programmatically.
     */
    private boolean isScrollable = false;
    boolean canScroll = true;

    public CustomViewPager(Context context) {
        super(context);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            // Returning false leaves the event to children and lets it go back up the hierarchy
            // unhandled.
            if (!isScrollable)
                return false;
            return super.onInterceptTouchEvent(ev);
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        try {
            if (!isScrollable)
                return false;
            return super.onTouchEvent(ev);
        } catch (Exception e) {
            return false;
        }
    }

    public void setScrollable(boolean set) {
        isScrollable = set;
    }

    @Override
    protected boolean canScroll(View v, boolean checkV, int dx, int x, int y) {
        return canScroll;
    }

    public void setCanScroll(boolean canScroll) {
        this.canScroll = canScroll;
    }

    public boolean isCanScroll() {
        return this.canScroll;
    }
}
