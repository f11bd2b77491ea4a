/*
 * Status of a training plan group, each constant holding an int code and a display text that
 * toString returns; valueOf(int) turns a stored code back into a constant.
 */
package com.tortelin.trainer.assistant.enums.trainplan;

public enum TrainPlanGroupStatus {
    UNFINISHED(1, "未完成"),
    FINISHED(2, "已完成");

    private int value;

    private String desc;

    private TrainPlanGroupStatus(int value, String desc) {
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
     * Any code other than 2, such as 0 or 3, falls back to UNFINISHED, so an unknown code cannot
     * be told apart from 1.
     */
    public static TrainPlanGroupStatus valueOf(int value) {
        switch (value) {
            case 1:
                return UNFINISHED;
            case 2:
                return FINISHED;
            default:
                return UNFINISHED;
        }
    }
}
