/*
 * A NestedScrollView whose touch scrolling can be switched off at runtime. When enableScrolling is
 * false, both touch handlers return false, so the view neither takes gestures from its children
 * nor consumes them itself.
 */
package com.tortelin.trainer.assistant.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

public class ScrollableNestedScrollView extends NestedScrollView {

    /**
     * Defaults to true, so the view acts like a plain NestedScrollView until it is disabled.
     */
    private boolean enableScrolling = true;

    public ScrollableNestedScrollView(@NonNull Context context) {
        super(context);
    }

    public ScrollableNestedScrollView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isEnableScrolling() {
        return enableScrolling;
    }

    public void setEnableScrolling(boolean enableScrolling) {
        this.enableScrolling = enableScrolling;
    }

    // Intercept TouchEvent when scrolling is enabled
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (isEnableScrolling()) {
            return super.onInterceptTouchEvent(ev);
        } else {
            // Returning false leaves the gesture with the child views.
            return false;
        }
    }

    // Handle TouchEvent when scrolling is enabled
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (isEnableScrolling()) {
            return super.onTouchEvent(ev);
        } else {
            // Returning false reports the event as unhandled, so it goes back to the parent.
            return false;
        }
    }
}
