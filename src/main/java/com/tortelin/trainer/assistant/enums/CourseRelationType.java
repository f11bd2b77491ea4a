/*
 * Class size code: 0 is single and 1 is group, resolved from an Integer.
 */
package com.tortelin.trainer.assistant.enums;

public enum CourseRelationType {
    SINGLE_CLASS(0, "单人课"),
    GROUP_CLASS(1, "小团课");

    private int value;

    private String desc;

    private CourseRelationType(int value, String desc) {
        this.value = value;
        this.desc = desc;
    }

    public static CourseRelationType valueOf(Integer code) {
        // Switching on the Integer unboxes it, so a null code throws NullPointerException. Any
        // code except 1 gives SINGLE_CLASS.
        switch (code) {
            case 1:
                return GROUP_CLASS;
            default:
                return SINGLE_CLASS;
        }
    }

    public String toString() {
        return this.desc;
    }

    public int value() {
        return this.value;
    }
}
