/*
 * Fullness levels with codes 0 to 2, plus UNKNOWN at -1, resolved from a nullable Integer.
 */
package com.tortelin.trainer.assistant.enums;

public enum DietState {
    UNKNOWN(-1, ""),
    NotFull(0, "没吃太饱"),
    Full(1, "刚好饱"),
    TooFull(2, "吃撑了");

    private int value;

    private String desc;

    private DietState(int value, String desc) {
        this.value = value;
        this.desc = desc;

    }

    public static DietState valueOf(Integer value) {
        // Null becomes -1 and reaches UNKNOWN; so does any code other than 0, 1 or 2, such as 3.
        int v = (value == null) ? -1 : value;
        switch (v) {
            case 0:
                return NotFull;
            case 1:
                return Full;
            case 2:
                return TooFull;
            default:
                return UNKNOWN;
        }
    }

    public String toString() {
        return this.desc;
    }

    public int value() {
        return this.value;
    }
}
