/*
 * Maps the business type codes 2, 6, 8, 9 and 17 to constants, each with a display text. value()
 * returns a constant's code, and the int valueOf reverses it.
 */
package com.tortelin.trainer.assistant.enums;

/**
 * 异常数据的业务类型
 */
public enum BizMonitorType {
    BODY_CHECK(2, "身体测试"),
    TRAIN_PROGRAM(6, "训练方案"),
    TRAIN_COURSE(8, "训练课"),
    TRIAL_COURSE(9, "体验课"),
    PATROL(17, "巡场");

    private int value;

    private String desc;

    private BizMonitorType(int value, String desc) {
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

    /**
     * Must equal the number the matching case in valueOf checks, or the round trip breaks.
     */
    public int value() {
        return this.value;
    }

    /**
     * Unknown codes give BODY_CHECK and never throw.
     */
    public static BizMonitorType valueOf(int value) {
        // The codes skip numbers, so each needs its own case; valueOf(17) gives PATROL, while
        // valueOf(3) falls to the default and gives BODY_CHECK.
        switch (value) {
            case 2:
                return BODY_CHECK;
            case 6:
                return TRAIN_PROGRAM;
            case 8:
                return TRAIN_COURSE;
            case 9:
                return TRIAL_COURSE;
            case 17:
                return PATROL;
            default:
                return BODY_CHECK;
        }
    }
}
