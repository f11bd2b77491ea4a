/*
 * Detects the soft keyboard by comparing the window's visible frame with the full root view height
 * on every global layout pass. It reports show, hide and height changes to one listener. The
 * constructor only builds the layout listener: startListening attaches it and stopListening
 * detaches it, so callbacks arrive only between those calls. release detaches first, then drops
 * the activity, the root view and the listener.
 */
package com.tortelin.trainer.assistant.manager;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * 键盘管理器
 */
public class KeyboardManager {

    private Activity activity;
    private View rootView;
    private boolean isKeyboardVisible = false;
    private int keyboardHeight = 0;
    private OnKeyboardStateChangeListener listener;
    private ViewTreeObserver.OnGlobalLayoutListener layoutListener;

    /**
     * 键盘状态回调接口
     */
    public interface OnKeyboardStateChangeListener {
        void onKeyboardShow(int keyboardHeight);

        void onKeyboardHide();
    }

    public KeyboardManager(Activity activity) {
        this.activity = activity;
        // Content frame of the activity; its view tree observer and root view supply the
        // measurements.
        this.rootView = activity.findViewById(android.R.id.content);
        initKeyboardListener();
    }

    /**
     * 检查键盘状态
     */
    private void checkKeyboardState() {
        if (rootView == null) {
            return;
        }

        Rect r = new Rect();
        rootView.getWindowVisibleDisplayFrame(r);

        int screenHeight = rootView.getRootView().getHeight();
        // Height hidden below the visible frame: a 2000 px root with a visible frame from 0 to
        // 1200 gives a keypadHeight of 800.
        int keypadHeight = screenHeight - (r.bottom - r.top);

        boolean wasVisible = isKeyboardVisible;
        // 800 is more than 2000 × 0.25 = 500, so the keyboard counts as open, while gaps of 500 px
        // or less count as closed.
        isKeyboardVisible = keypadHeight > screenHeight * 0.25; // 键盘高度超过屏幕25%认为是键盘打开

        if (isKeyboardVisible != wasVisible) {
            if (isKeyboardVisible) {
                // 键盘打开
                keyboardHeight = keypadHeight;
                if (listener != null) {
                    listener.onKeyboardShow(keypadHeight);
                }
            } else {
                // 键盘关闭
                keyboardHeight = 0;
                if (listener != null) {
                    listener.onKeyboardHide();
                }
            }
        } else if (isKeyboardVisible && keyboardHeight != keypadHeight) {
            // 键盘高度变化
            keyboardHeight = keypadHeight;
            if (listener != null) {
                listener.onKeyboardShow(keypadHeight);
            }
        }
    }

    /**
     * 初始化键盘监听
     */
    private void initKeyboardListener() {
        layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                checkKeyboardState();
            }
        };
    }

    /**
     * 获取键盘高度
     */
    public int getKeyboardHeight() {
        return keyboardHeight;
    }

    /**
     * 是否键盘可见
     */
    public boolean isKeyboardVisible() {
        return isKeyboardVisible;
    }

    /**
     * 释放资源
     */
    public void release() {
        // Must run before rootView is cleared, because stopListening needs rootView to reach the
        // observer.
        stopListening();
        listener = null;
        rootView = null;
        activity = null;
    }

    /**
     * 设置键盘状态回调
     */
    public void setOnKeyboardStateChangeListener(OnKeyboardStateChangeListener listener) {
        this.listener = listener;
    }

    /**
     * 开始监听
     */
    public void startListening() {
        if (rootView != null && layoutListener != null) {
            rootView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        }
    }

    /**
     * 停止监听
     */
    public void stopListening() {
        if (rootView != null && layoutListener != null) {
            rootView.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        }
    }

}
