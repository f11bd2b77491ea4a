/*
 * Typed static wrappers over SharedPreferences: every call first resolves the private preferences
 * file named fileName through get, then reads one key with the caller's default or writes or
 * removes one key. Writes go through apply, which updates memory at once and saves to disk in the
 * background, so no method reports whether saving succeeded.
 */
package com.tortelin.trainer.assistant.frame.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences 读写工具。fileName 是首选项文件名，同一个 key 在不同文件中互不影响。
 * 读取时 key 不存在则返回调用者给的默认值。
 */
public class PreferenceHelper {

    private static SharedPreferences get(Context context, String fileName) {
        // MODE_PRIVATE limits the file to this app.
        return context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
    }

    public static void write(Context context, String fileName, String k, int v) {
        get(context, fileName).edit().putInt(k, v).apply();
    }

    public static void write(Context context, String fileName, String k, long v) {
        get(context, fileName).edit().putLong(k, v).apply();
    }

    public static void write(Context context, String fileName, String k, boolean v) {
        get(context, fileName).edit().putBoolean(k, v).apply();
    }

    public static void write(Context context, String fileName, String k, String v) {
        get(context, fileName).edit().putString(k, v).apply();
    }

    public static int readInt(Context context, String fileName, String k, int defv) {
        // Reading a key stored as another type, e.g. a String read back with readInt, throws
        // ClassCastException instead of returning the default.
        return get(context, fileName).getInt(k, defv);
    }

    public static long readLong(Context context, String fileName, String k, long defv) {
        return get(context, fileName).getLong(k, defv);
    }

    public static boolean readBoolean(Context context, String fileName, String k, boolean defBool) {
        return get(context, fileName).getBoolean(k, defBool);
    }

    public static String readString(Context context, String fileName, String k, String defV) {
        return get(context, fileName).getString(k, defV);
    }

    public static void remove(Context context, String fileName, String k) {
        get(context, fileName).edit().remove(k).apply();
    }
}
