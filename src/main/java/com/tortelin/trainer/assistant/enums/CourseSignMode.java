/*
 * Course sign-in modes 0 to 2. The lookup falls back to NONE, and desc() and toString return the
 * same text.
 */
package com.tortelin.trainer.assistant.enums;

public enum CourseSignMode {
    NONE(0, "NONE"),
    SIGN(1, "SIGN"),
    SCAN(2, "SCAN");

    private final String desc;
    private final int value;

    CourseSignMode(int value, String desc) {
        this.value = value;
        this.desc = desc;
    }

    public String desc() {
        return desc;
    }

    /**
     * Returns NONE early for null. Otherwise courseType == mode.value unboxes the Integer and
     * compares numbers, checking each constant in declaration order, and any unmatched value also
     * gives NONE.
     */
    public static CourseSignMode valueOf(Integer courseType) {
        if (null == courseType) {
            return NONE;
        }
        for (CourseSignMode mode : values()) {
            if (courseType == mode.value) {
                return mode;
            }
        }
        return NONE;
    }

    public int value() {
        return value;
    }

    public String toString() {
        return this.desc;
    }
}
