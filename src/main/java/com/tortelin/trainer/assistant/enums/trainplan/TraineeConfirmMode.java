/*
 * Confirmation modes for a trainee, each with an int code and a display text; isValid checks a raw
 * code strictly, while valueOf(int) maps every int to some constant.
 */
package com.tortelin.trainer.assistant.enums.trainplan;

import java.util.Objects;

public enum TraineeConfirmMode {
    NONE(0, "无确认"),
    SIGN(1, "签字"),
    SCAN(2, "扫码");

    private int value;

    private String desc;

    private TraineeConfirmMode(int value, String desc) {
        this.value = value;
        this.desc = desc;
    }

    /**
     * Null is rejected first; after that only 0, 1 and 2 pass, with value() boxed and compared by
     * value through Objects.equals.
     */
    public static boolean isValid(Integer mode) {
        if (Objects.isNull(mode)) return false;
        return Objects.equals(mode, NONE.value())
                || Objects.equals(mode, SIGN.value())
                || Objects.equals(mode, SCAN.value());
    }

    @Override
    public String toString() {
        return desc;
    }

    public int value() {
        return this.value;
    }

    /**
     * Unlike isValid, this never rejects: 0 and unknown codes such as 3 both give NONE.
     */
    public static TraineeConfirmMode valueOf(int value) {
        switch (value) {
            case 1:
                return SIGN;
            case 2:
                return SCAN;
            default:
                return NONE;
        }
    }
}
