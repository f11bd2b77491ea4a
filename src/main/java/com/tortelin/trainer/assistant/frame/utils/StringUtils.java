/*
 * Static string helpers: a blank check, an 11-digit mobile-number check, and conversion between
 * hex text and bytes, where byteArrayToHexString undoes hexStringToByteArray for even-length
 * input, always answering in lowercase.
 */
package com.tortelin.trainer.assistant.frame.utils;

import java.util.regex.Pattern;

/**
 * 字符串操作工具包
 */
public class StringUtils {

    private final static Pattern phone = Pattern.compile("^1[3-9]\\d{9}$");

    /**
     * 判断给定字符串是否空白串：null、空串或只由空格、制表符、回车、换行组成
     */
    public static boolean isEmpty(String input) {
        if (input == null || "".equals(input)) {
            return true;
        }
        for (int i = 0; i < input.length(); i++) {
            char c = input.charAt(i);
            if (c != ' ' && c != '\t' && c != '\r' && c != '\n') {
                return false;
            }
        }
        return true;
    }

    /**
     * 判断是不是合法手机号码：1 开头，第二位 3-9，共 11 位数字
     */
    public static boolean isPhone(String phoneNum) {
        if (phoneNum == null) {
            return false;
        }
        // Only surrounding whitespace is trimmed, so " 13912345678 " passes while inner spaces or
        // a country-code prefix fail.
        return phone.matcher(phoneNum.trim()).matches();
    }

    /**
     * 十六进制字符串转字节数组，如 "0aff" 转为 {0x0a, (byte) 0xff}，大小写均可
     */
    public static byte[] hexStringToByteArray(String s) {
        int len = s.length();
        byte[] data = new byte[len / 2];
        // The i + 1 bound drops a trailing odd character: "abc" gives one byte, 0xab.
        for (int i = 0; i + 1 < len; i += 2) {
            data[i / 2] = (byte) ((Character.digit(s.charAt(i), 16) << 4)
                    + Character.digit(s.charAt(i + 1), 16));
        }
        return data;
    }

    /**
     * 字节数组转小写十六进制字符串，每个字节两位
     */
    public static String byteArrayToHexString(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            // Masking turns a negative byte such as -1 into 255, so it prints as ff rather than
            // ffffffff; values below 16 then get the padding zero, e.g. 10 becomes 0a.
            int v = b & 0xff;
            if (v < 16) {
                sb.append('0');
            }
            sb.append(Integer.toHexString(v));
        }
        return sb.toString();
    }
}
