/*
 * Maps appointment (schedule) status codes 0 to 3 to constants with Chinese labels; value() writes
 * a code and valueOf(int) reads it back, so the two must stay paired.
 */
package com.tortelin.trainer.assistant.enums;

/**
 * 预约(排期)状态
 */
public enum ReserveStatus {
    UNFINISHED(0, "未完成"),
    FINISHED(1, "已完成"),
    PENDING(2, "待确认"),
    DELETED(3, "已删除");

    private int value;

    private String desc;

    private ReserveStatus(int value, String desc) {
        this.value = value;
        this.desc = desc;
    }

    /**
     * Gives the description text, not the constant name.
     */
    @Override
    public String toString() {
        return desc;
    }

    public int value() {
        return this.value;
    }

    /**
     * Unknown codes give UNFINISHED and never throw.
     */
    public static ReserveStatus valueOf(int value) {
        // Adding a constant needs a matching case here; otherwise its code falls to the default
        // and reads back as UNFINISHED, for example a new code 4.
        switch (value) {
            case 0:
                return UNFINISHED;
            case 1:
                return FINISHED;
            case 2:
                return PENDING;
            case 3:
                return DELETED;
            default:
                return UNFINISHED;
        }
    }
}
