/*
 * Heart-rate calculation methods: code 1 is the reserve method and code 2 the maximum method. The
 * max method is the default for lookups.
 */
package com.tortelin.trainer.assistant.enums;

public enum HeartRateCalculationType {
    /**
     * 储备心率法
     */
    RESERVED_HEART_RATE(1, "储备心率法"),
    /**
     * 最大心率法
     */
    MAX_HEART_RATE(2, "最大心率法");

    private int value;

    private String desc;

    private HeartRateCalculationType(int value, String desc) {
        this.value = value;
        this.desc = desc;

    }

    /**
     * Case 2 falls through to default, so 2, 0, 3 and every other value except 1 give
     * MAX_HEART_RATE.
     */
    public static HeartRateCalculationType valueOf(int value) {
        switch (value) {
            case 1:
                return RESERVED_HEART_RATE;
            case 2:
            default:
                return MAX_HEART_RATE;
        }
    }

    public String toString() {
        return this.desc;
    }

    public int value() {
        return this.value;
    }
}
