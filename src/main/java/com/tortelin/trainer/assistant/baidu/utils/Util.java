package com.tortelin.trainer.assistant.baidu.utils;

import com.tortelin.trainer.assistant.frame.utils.CipherUtils;

public class Util {

    private Util() {
    }

    /**
     * The MD5 digest of the UTF-8 bytes, as 32 lowercase hex digits ({@link CipherUtils#md5}).
     * Null gives an empty string.
     */
    public static String md5(String string) {
        if (string == null) {
            return "";
        }
        return CipherUtils.md5(string);
    }
}
