/*
 * Course kinds with codes 0 to 3 and labels.
 */
package com.tortelin.trainer.assistant.enums;

public enum CourseType {

    NORMAL(0, "训练课"), TRIAL(1, "体验课"),REMOTE_NORMAL(2, "远程训练课"),SELF_TRAINING(3,"自主训练");

    private Integer value;

    private String desc;

    private CourseType(int value, String desc) {
        this.value = value;
        this.desc = desc;
    }

    public String toString() {
        return this.desc;
    }

    /**
     * Named val() rather than value() as in the other enums here; it unboxes the Integer field.
     */
    public int val() {
        return this.value;
    }
}
