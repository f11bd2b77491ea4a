/*
 * Reservation event kinds with codes 1 to 8 plus 20 for OTHER, each with a label returned by
 * toString; valueOf(int) decodes a stored code.
 */
package com.tortelin.trainer.assistant.enums;

public enum ReserveEventType {
    /**
     * 客户体测
     */
    BODY_CHECK(1, "客户体测"),
    /**
     * 客户跟进
     */
    FOLLOW(2, "客户跟进"),
    /**
     * 巡场
     */
    PATROL(3, "巡场"),
    /**
     * 自训
     */
    M_TRAINING(4, "自训"),
    /**
     * 团课
     */
    GROUP_CLASS(5,"团课"),
    /**
     * 会议
     */
    MEETING(6, "会议"),
    /**
     * 休息
     */
    REST(7, "休息"),
    /**
     * 试课
     */
    RENEWAL(8, "试课"),
    /**
     * 其他
     */
    OTHER(20, "其他");

    private int value;
    private String desc;

    private ReserveEventType(int value, String desc) {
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

    public static ReserveEventType valueOf(int value) {
        // The codes are not contiguous: 9 to 19 are unassigned, and those, 20 itself and any other
        // unmatched code such as 0 all return OTHER, so decoding value() still gives back every
        // constant.
        switch (value) {
            case 1:
                return BODY_CHECK;
            case 2:
                return FOLLOW;
            case 3:
                return PATROL;
            case 4:
                return M_TRAINING;
            case 5:
                return GROUP_CLASS;
            case 6:
                return MEETING;
            case 7:
                return REST;
            case 8:
                return RENEWAL;
            default:
                return OTHER;
        }
    }
}
