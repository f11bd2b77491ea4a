/*
 * Gates Android logging behind two mutable public static switches: the debug overloads log at info
 * level, under the fixed tag or a given one, only while IS_DEBUG is true, and state logs lifecycle
 * lines only while SHOW_ACTIVITY_STATE is true.
 */
package com.tortelin.trainer.assistant.frame.utils;

import android.util.Log;

/**
 * 应用程序的Log管理。IS_DEBUG 为 false 时不输出调试信息，SHOW_ACTIVITY_STATE 控制
 * Activity 生命周期日志。
 */
public final class KJLoger {

    public static boolean IS_DEBUG = true;
    public static boolean SHOW_ACTIVITY_STATE = true;

    private static final String TAG = "debug";

    public static final void debug(String msg) {
        if (IS_DEBUG) {
            // Concatenating with an empty string turns a null message into the text null.
            Log.i(TAG, "" + msg);
        }
    }

    public static final void debug(String tag, String msg) {
        if (IS_DEBUG) {
            Log.i(tag, "" + msg);
        }
    }

    public static final void debug(String msg, Throwable tr) {
        if (IS_DEBUG) {
            Log.i(TAG, "" + msg, tr);
        }
    }

    /**
     * Activity 生命周期日志
     *
     * @param packName 类名
     * @param state    状态
     */
    public static final void state(String packName, String state) {
        if (SHOW_ACTIVITY_STATE) {
            Log.d("activity_state", packName + state);
        }
    }
}
