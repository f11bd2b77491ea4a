/*
 * Shows and hides the soft keyboard through InputMethodManager and detects it by how far the
 * window's visible frame falls short of the root view's height. Each listener registration
 * measures once to seed its last-known state, then reports only changes seen on global layout. No
 * method here removes those layout listeners, so they stay attached to the content view's tree
 * observer.
 */
package com.tortelin.trainer.assistant.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * 软键盘工具：显示、隐藏，以及监听软键盘弹出收起（根据窗口可见区域的高度变化判断）
 */
public final class KeyboardUtils {

    /**
     * 可见区域比窗口矮超过这个比例时认为软键盘弹出
     */
    private static final float KEYBOARD_RATIO = 0.15f;

    /**
     * Static helpers only; the class is never instantiated.
     */
    private KeyboardUtils() {
    }

    /**
     * 让 edit 获得焦点并弹出软键盘
     */
    public static void showSoftInput(EditText edit) {
        if (edit == null) {
            return;
        }
        // A view that is not focusable cannot take focus, so this is set before requestFocus.
        edit.setFocusable(true);
        edit.setFocusableInTouchMode(true);
        edit.requestFocus();
        InputMethodManager imm = (InputMethodManager) edit.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(edit, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * 隐藏 activity 的软键盘
     */
    public static void hideSoftInput(Activity activity) {
        if (activity == null) {
            return;
        }
        View view = activity.getCurrentFocus();
        if (view == null) {
            // Falls back to the decor view, so a window token is still available when nothing has
            // focus.
            view = activity.getWindow().getDecorView();
        }
        hideSoftInput(view);
    }

    /**
     * 隐藏 view 所在窗口的软键盘
     */
    public static void hideSoftInput(View view) {
        if (view == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // The flag value 0 hides the keyboard however it was shown.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * 软键盘高度变化时回调，height 为软键盘高度，收起时为 0
     */
    public static void registerSoftInputChangedListener(Activity activity, final OnSoftInputChangedListener listener) {
        if (activity == null || listener == null) {
            return;
        }
        final View content = activity.findViewById(android.R.id.content);
        final Window window = activity.getWindow();
        // A one-element array lets the anonymous listener update the captured state.
        final int[] last = {keyboardHeight(window, content)};
        content.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int height = keyboardHeight(window, content);
                // Each distinct height is reported, including a change from one nonzero height to
                // another while the keyboard stays open.
                if (height != last[0]) {
                    last[0] = height;
                    listener.onSoftInputChanged(height);
                }
            }
        });
    }

    /**
     * 软键盘弹出或收起时回调
     */
    public static void observeSoftKeyboard(Activity activity, final OnSoftKeyboardChangeListener listener) {
        if (activity == null || listener == null) {
            return;
        }
        final View content = activity.findViewById(android.R.id.content);
        final Window window = activity.getWindow();
        // Only visibility is tracked, so height changes while the keyboard stays open are not
        // reported.
        final boolean[] lastVisible = {keyboardHeight(window, content) > 0};
        content.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int height = keyboardHeight(window, content);
                boolean visible = height > 0;
                if (visible != lastVisible[0]) {
                    lastVisible[0] = visible;
                    listener.onSoftKeyboardChange(height, visible);
                }
            }
        });
    }

    private static int keyboardHeight(Window window, View content) {
        View decor = window.getDecorView();
        Rect r = new Rect();
        decor.getWindowVisibleDisplayFrame(r);
        // The root view's height stands for the full window height.
        int total = decor.getRootView().getHeight();
        int diff = total - r.bottom;
        // With a total of 2000 the threshold is 300: a 120px shortfall from a bottom bar gives 0,
        // while an 800px shortfall is returned as 800.
        return diff > total * KEYBOARD_RATIO ? diff : 0;
    }

    public interface OnSoftInputChangedListener {
        void onSoftInputChanged(int height);
    }

    public interface OnSoftKeyboardChangeListener {
        void onSoftKeyboardChange(int softKeyboardHeight, boolean visible);
    }
}
