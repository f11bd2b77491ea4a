package com.tortelin.trainer.assistant.widget.sortlistview;

import java.nio.charset.Charset;

/**
 * Chinese characters to pinyin initials, for searching names by their initials ("张三" gives
 * "zs").
 * <p>
 * The first-level characters of GB2312 are stored in pinyin order, so a character's GB2312
 * section/position code tells the initial: each initial owns a range of codes, and the range
 * table below gives where each one starts. Characters outside that level (rare characters) and
 * anything not Chinese are kept as they are.
 */
public class Cn2Spell {

    /**
     * The section/position code (section * 100 + position) where each initial's characters start.
     */
    private static final int[] SEC_POS_START = {
            1601, 1637, 1833, 2078, 2274, 2302, 2433, 2594, 2787, 3106, 3212,
            3472, 3635, 3722, 3730, 3858, 4027, 4086, 4390, 4558, 4684, 4925, 5249};
    /**
     * The initial of each range above; no pinyin syllable starts with i, u or v.
     */
    private static final char[] INITIALS = {
            'a', 'b', 'c', 'd', 'e', 'f', 'g', 'h', 'j', 'k', 'l',
            'm', 'n', 'o', 'p', 'q', 'r', 's', 't', 'w', 'x', 'y', 'z'};
    /**
     * Where the first-level characters end (exclusive).
     */
    private static final int SEC_POS_END = 5590;

    private static Charset gb2312;

    private Cn2Spell() {
    }

    /**
     * The pinyin initials of the Chinese characters in str, lowercase; other characters stay as
     * they are. Null gives an empty string.
     */
    public static String getPinYinHeadChar(String str) {
        if (str == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < str.length(); i++) {
            char c = str.charAt(i);
            char initial = getInitial(c);
            sb.append(initial == 0 ? c : initial);
        }
        return sb.toString();
    }

    /**
     * 0 when c is not a first-level GB2312 character.
     */
    private static char getInitial(char c) {
        if (c < 0x4E00 || c > 0x9FA5) {
            return 0;
        }
        byte[] bytes = String.valueOf(c).getBytes(charset());
        if (bytes.length != 2) {
            return 0;
        }
        int section = (bytes[0] & 0xff) - 0xA0;
        int position = (bytes[1] & 0xff) - 0xA0;
        int code = section * 100 + position;
        if (code < SEC_POS_START[0] || code >= SEC_POS_END) {
            return 0;
        }
        for (int i = SEC_POS_START.length - 1; i >= 0; i--) {
            if (code >= SEC_POS_START[i]) {
                return INITIALS[i];
            }
        }
        return 0;
    }

    private static Charset charset() {
        if (gb2312 == null) {
            gb2312 = Charset.forName("GB2312");
        }
        return gb2312;
    }
}
