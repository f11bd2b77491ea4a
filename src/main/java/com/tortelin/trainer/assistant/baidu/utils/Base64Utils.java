package com.tortelin.trainer.assistant.baidu.utils;

import android.util.Base64;

/**
 * Base64 text of image bytes, as the Baidu AI image APIs take it (no line breaks).
 */
public class Base64Utils {

    private Base64Utils() {
    }

    /**
     * Null gives an empty string.
     */
    public static String byte2Base64Str(byte[] bytes) {
        if (bytes == null) {
            return "";
        }
        return Base64.encodeToString(bytes, Base64.NO_WRAP);
    }
}
