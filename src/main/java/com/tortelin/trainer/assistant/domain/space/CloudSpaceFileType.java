/*
 * Maps the integer file-type codes 0 to 5 to constants, each paired with a display description.
 * fromValue turns a code into a constant and value turns a constant back into its code.
 */
package com.tortelin.trainer.assistant.domain.space;

public enum CloudSpaceFileType {
    UNKNOWN(0, "未知"),
    IMAGE(1, "图片"),
    AUDIO(2, "音频"),
    VIDEO(3, "视频"),
    DOCUMENT(4, "文档"),
    ZIP(5, "压缩包");

    private final int value;
    private final String desc;

    CloudSpaceFileType(int value, String desc) {
        this.value = value;
        this.desc = desc;
    }

    /**
     * Codes 0 to 5 map to their own constants. Any other code, such as 9 or -1, falls to UNKNOWN,
     * so the method never returns null and never throws.
     */
    public static CloudSpaceFileType fromValue(int value) {
        switch (value) {
            case 0:
                return UNKNOWN;
            case 1:
                return IMAGE;
            case 2:
                return AUDIO;
            case 3:
                return VIDEO;
            case 4:
                return DOCUMENT;
            case 5:
                return ZIP;
            default:
                return UNKNOWN;
        }
    }

    public String desc() {
        return desc;
    }

    public int value() {
        return value;
    }
}
