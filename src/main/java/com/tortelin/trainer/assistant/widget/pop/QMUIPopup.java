/*
 * Wraps a PopupWindow whose content view is a FrameLayout root. The content view must be set
 * first, because show returns without doing anything while it is null. The setters only store the
 * direction, animation and offsets, and show reads them. show measures the root against the
 * visible frame, turns the anchor's screen position into the popup's top-left corner, and shows
 * the window at that point. Dismissal, whether by dismiss() or by a touch outside, reaches the
 * caller's listener through a wrapper that the constructor registers once.
 */
package com.tortelin.trainer.assistant.widget.pop;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

/**
 * A small menu popup anchored to a view: the content sits in a rounded white box just below the
 * anchor (or above it when there is no room below, or when asked), centred on the anchor and kept
 * inside the screen. Tapping outside dismisses it.
 */
public class QMUIPopup {

    /**
     * show tests for DIRECTION_TOP only. Any other value, including DIRECTION_BOTTOM and
     * DIRECTION_NONE, takes the same below-first rule.
     */
    public static final int DIRECTION_TOP = 0;
    public static final int DIRECTION_BOTTOM = 1;
    /**
     * Below the anchor when it fits, else above.
     */
    public static final int DIRECTION_NONE = 2;

    /**
     * In show, only ANIM_GROW_FROM_CENTER picks a different animation. The other three values, and
     * any unknown value, all use the toast animation.
     */
    public static final int ANIM_GROW_FROM_LEFT = 1;
    public static final int ANIM_GROW_FROM_RIGHT = 2;
    public static final int ANIM_GROW_FROM_CENTER = 3;
    public static final int ANIM_AUTO = 4;

    private final Context mContext;
    private final PopupWindow mWindow;
    private final FrameLayout mRootView;
    /**
     * Stays null until setContentView is called, and show is a no-op while it is null.
     */
    private View mContentView;
    private int mPreferredDirection;
    private int mAnimStyle = ANIM_AUTO;
    /**
     * The offsets are in pixels. They are added to the centred x, YWhenTop lifts an above-anchor
     * popup further up, and YWhenBottom pushes a below-anchor popup further down.
     */
    private int mOffsetX = 0;
    private int mOffsetYWhenTop = 0;
    private int mOffsetYWhenBottom = 0;
    /**
     * The wrapper set in the constructor reads this field at dismiss time, so the listener can be
     * set or replaced at any point, even while the popup is showing.
     */
    private PopupWindow.OnDismissListener mDismissListener;

    public QMUIPopup(Context context, int preferredDirection) {
        mContext = context;
        mPreferredDirection = preferredDirection;
        mRootView = new FrameLayout(context);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(dp(6));
        // The max keeps the stroke visible on low densities. At density 0.75, dp(0.5f) is
        // (int)(0.375 + 0.5) = 0, so the stroke width becomes 1.
        background.setStroke(Math.max(1, dp(0.5f)), Color.parseColor("#E6E6E6"));
        mRootView.setBackground(background);
        mWindow = new PopupWindow(context);
        // The window's own background is transparent, so only the rounded root background is seen
        // and its corners are not boxed in.
        mWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mWindow.setFocusable(true);
        mWindow.setOutsideTouchable(true);
        mWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        mWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        mWindow.setContentView(mRootView);
        // The internal listener is installed once here, and setOnDismissListener only swaps the
        // field it forwards to.
        mWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (mDismissListener != null) {
                    mDismissListener.onDismiss();
                }
            }
        });
    }

    private int dp(float value) {
        // Adding 0.5 before truncating rounds to the nearest pixel. For example, 6 dp at density
        // 2.625 is 15.75 + 0.5 = 16.25, which gives 16.
        return (int) (value * mContext.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Layout params for the content view, with the content's own size.
     */
    public ViewGroup.LayoutParams generateLayoutParam(int width, int height) {
        return new FrameLayout.LayoutParams(width, height);
    }

    public void setContentView(View contentView) {
        mContentView = contentView;
        // The root holds one content view at a time, so setting a new one drops the previous one.
        mRootView.removeAllViews();
        // The view's own layout params are kept when present. Only a view without params gets
        // wrap_content on both axes.
        ViewGroup.LayoutParams params = contentView.getLayoutParams();
        if (params == null) {
            params = generateLayoutParam(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // ViewGroup.addView throws when the child already has a parent, so the view is detached
        // from any earlier parent first.
        if (contentView.getParent() instanceof ViewGroup) {
            ((ViewGroup) contentView.getParent()).removeView(contentView);
        }
        mRootView.addView(contentView, params);
    }

    /**
     * The popup's root view (the box around the content).
     */
    public View getDecorView() {
        return mRootView;
    }

    public void setPreferredDirection(int direction) {
        mPreferredDirection = direction;
    }

    public void setAnimStyle(int animStyle) {
        mAnimStyle = animStyle;
    }

    public void setPositionOffsetX(int offsetX) {
        mOffsetX = offsetX;
    }

    public void setPositionOffsetYWhenTop(int offsetY) {
        mOffsetYWhenTop = offsetY;
    }

    public void setPositionOffsetYWhenBottom(int offsetY) {
        mOffsetYWhenBottom = offsetY;
    }

    /**
     * No box: the content's own background is all that shows.
     */
    public void setTransparentBg() {
        mRootView.setBackground(new ColorDrawable(Color.TRANSPARENT));
    }

    public void setOnDismissListener(PopupWindow.OnDismissListener listener) {
        mDismissListener = listener;
    }

    public boolean isShowing() {
        return mWindow.isShowing();
    }

    public void dismiss() {
        if (mWindow.isShowing()) {
            mWindow.dismiss();
        }
    }

    public void show(View anchor) {
        // With no content or no anchor, nothing is shown and no error is raised.
        if (mContentView == null || anchor == null) {
            return;
        }
        DisplayMetrics metrics = mContext.getResources().getDisplayMetrics();
        int screenWidth = metrics.widthPixels;
        int screenHeight = metrics.heightPixels;
        Rect visible = new Rect();
        anchor.getWindowVisibleDisplayFrame(visible);
        // When the visible frame is empty, for example when the anchor is not attached to a
        // window, the display metrics are used instead. Its right and bottom edges serve as the
        // limits, so the area hidden by system bars is excluded.
        if (visible.width() > 0 && visible.height() > 0) {
            screenWidth = visible.right;
            screenHeight = visible.bottom;
        }

        // AT_MOST lets the root wrap its content without growing past the usable area, giving the
        // size the placement math needs before the window exists.
        mRootView.measure(View.MeasureSpec.makeMeasureSpec(screenWidth, View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(screenHeight, View.MeasureSpec.AT_MOST));
        int popupWidth = mRootView.getMeasuredWidth();
        int popupHeight = mRootView.getMeasuredHeight();

        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        int anchorLeft = location[0];
        int anchorTop = location[1];
        int anchorBottom = anchorTop + anchor.getHeight();

        // The popup is centred on the anchor. For an anchor at left 100 and width 80 with a popup
        // 200 wide, x is 100 + (80 - 200) / 2 = 40, plus mOffsetX.
        int x = anchorLeft + (anchor.getWidth() - popupWidth) / 2 + mOffsetX;
        int edge = dp(10);
        // The right edge is clamped first and the left edge second, so the left margin wins when
        // the popup is wider than the screen minus both margins. For example, at density 2.625 the
        // margin is 26 px; on a 1080 px screen a 300 px popup at x = 900 moves to 1080 - 26 - 300
        // = 754.
        if (x + popupWidth > screenWidth - edge) {
            x = screenWidth - edge - popupWidth;
        }
        if (x < edge) {
            x = edge;
        }

        int yBelow = anchorBottom + mOffsetYWhenBottom;
        int yAbove = anchorTop - popupHeight - mOffsetYWhenTop;
        // fitsAbove and fitsBelow are measured against the top and bottom of the usable area.
        boolean fitsBelow = yBelow + popupHeight <= screenHeight;
        boolean fitsAbove = yAbove >= 0;
        boolean below;
        // With DIRECTION_TOP, the popup goes below only when above fails and below fits, so when
        // neither fits it stays above. With any other direction it goes below when below fits, or
        // when neither fits.
        if (mPreferredDirection == DIRECTION_TOP) {
            below = !fitsAbove && fitsBelow;
        } else {
            below = fitsBelow || !fitsAbove;
        }
        int y = below ? yBelow : yAbove;

        switch (mAnimStyle) {
            case ANIM_GROW_FROM_CENTER:
                mWindow.setAnimationStyle(android.R.style.Animation_Dialog);
                break;
            case ANIM_GROW_FROM_LEFT:
            case ANIM_GROW_FROM_RIGHT:
            case ANIM_AUTO:
            default:
                mWindow.setAnimationStyle(android.R.style.Animation_Toast);
                break;
        }
        // ADJUST_NOTHING keeps an open keyboard from shifting the popup away from the position
        // computed here.
        mWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        // With NO_GRAVITY, x and y are the popup's top-left corner in screen coordinates. The
        // anchor is used only for its window.
        mWindow.showAtLocation(anchor, Gravity.NO_GRAVITY, x, y);
    }
}
