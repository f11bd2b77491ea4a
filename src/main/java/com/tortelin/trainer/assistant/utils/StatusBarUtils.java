/*
 * Gives an activity an opaque status bar in the primary color, with content laid out below it.
 * This is done by clearing the fullscreen and translucent flags and collapsing a spacer view to
 * zero height. The bind method runs this reset at once, again after the next layout pass, and each
 * time the window regains focus. It returns the focus listener, which the caller should later pass
 * to removeWindowFocusChangeListener.
 */
package com.tortelin.trainer.assistant.utils;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;

import com.tortelin.trainer.assistant.R;

public class StatusBarUtils {

    /**
     * With a null rootView only the immediate reset runs, and null is returned, so there is no
     * listener to remove.
     */
    public static ViewTreeObserver.OnWindowFocusChangeListener bindNormalToolbarStatusBar(Activity activity, View rootView, View statusBarSpacer) {
        resetNormalToolbarStatusBar(activity, statusBarSpacer);
        if (rootView == null) {
            return null;
        }
        // Posting runs the reset again after the view is attached and laid out, which undoes
        // changes made to the window during setup.
        rootView.post(new Runnable() {
            @Override
            public void run() {
                resetNormalToolbarStatusBar(activity, statusBarSpacer);
            }
        });

        ViewTreeObserver.OnWindowFocusChangeListener focusChangeListener = new ViewTreeObserver.OnWindowFocusChangeListener() {
            @Override
            public void onWindowFocusChanged(boolean hasFocus) {
                if (hasFocus) {
                    rootView.post(new Runnable() {
                        @Override
                        public void run() {
                            resetNormalToolbarStatusBar(activity, statusBarSpacer);
                        }
                    });
                }
            }
        };
        rootView.getViewTreeObserver().addOnWindowFocusChangeListener(focusChangeListener);
        return focusChangeListener;
    }

    public static void removeWindowFocusChangeListener(View rootView, ViewTreeObserver.OnWindowFocusChangeListener listener) {
        if (rootView == null || listener == null) {
            return;
        }
        // Removing a listener from an observer that is no longer alive throws
        // IllegalStateException, so that case is skipped.
        if (rootView.getViewTreeObserver().isAlive()) {
            rootView.getViewTreeObserver().removeOnWindowFocusChangeListener(listener);
        }
    }

    public static void resetNormalToolbarStatusBar(Activity activity, View statusBarSpacer) {
        if (activity == null || statusBarSpacer == null) {
            return;
        }
        resetNormalToolbarWindow(activity);

        // The spacer shrinks to zero height because content no longer extends under the status
        // bar. It stays visible so it keeps its place in the layout.
        ViewGroup.LayoutParams layoutParams = statusBarSpacer.getLayoutParams();
        if (layoutParams == null) {
            return;
        }
        layoutParams.height = 0;
        statusBarSpacer.setLayoutParams(layoutParams);
        statusBarSpacer.setVisibility(View.VISIBLE);
    }

    private static void resetNormalToolbarWindow(Activity activity) {
        // setStatusBarColor needs API 21, so older versions keep their default window.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }

        Window window = activity.getWindow();
        View decorView = window.getDecorView();
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // The status bar color below only takes effect when the window draws the system bar
        // backgrounds.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(activity.getResources().getColor(R.color.colorPrimary));
    }
}
