/*
 * Maps schedule types to int codes starting at 1 and to labels; value() gives the code,
 * valueOf(int) maps it back, and toString() yields the label rather than the constant name.
 */
package com.tortelin.trainer.assistant.enums;

/**
 * 排期类型: 私教课, 团课, 其他事项
 */
public enum ScheduleCourseType {
    PERSONAL_COURSE(1, "私教课"),
    GROUP_COURSE(2, "团课"),
    OTHER(3, "其他");

    private int value;

    private String desc;

    private ScheduleCourseType(int value, String desc) {
        this.value = value;
        this.desc = desc;
    }

    @Override
    public String toString() {
        return desc;
    }

    public int value() {
        return this.value;
    }

    /**
     * Unknown codes give PERSONAL_COURSE and never throw.
     */
    public static ScheduleCourseType valueOf(int value) {
        switch (value) {
            case 1:
                return PERSONAL_COURSE;
            case 2:
                return GROUP_COURSE;
            case 3:
                return OTHER;
            // Code 0 has no case here, so valueOf(0) also returns PERSONAL_COURSE.
            default:
                return PERSONAL_COURSE;
        }
    }
}
