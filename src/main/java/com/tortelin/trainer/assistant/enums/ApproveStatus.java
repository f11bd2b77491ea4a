/*
 * Maps approval status codes 0 to 4 to constants, each with a display text. value() gives a
 * constant's code back, and the int valueOf turns a code into a constant.
 */
package com.tortelin.trainer.assistant.enums;

/**
 * 预约申请审批状态
 */
public enum ApproveStatus {
    PENDING_APPROVED(0, "待处理"),
    APPROVED(1, "已通过"),
    NOT_APPROVED(2, "已拒绝"),
    AUTO_APPROVED(3, "自动通过"),
    DELETED(4, "已取消");

    private int value;

    private String desc;

    private ApproveStatus(int value, String desc) {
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
     * This is the number the int valueOf accepts, so each constant's value and its switch case
     * must stay matched.
     */
    public int value() {
        return this.value;
    }

    /**
     * Unknown codes give PENDING_APPROVED and never throw.
     */
    public static ApproveStatus valueOf(int value) {
        // Example: valueOf(3) gives AUTO_APPROVED, and valueOf(7) falls to the default and gives
        // PENDING_APPROVED.
        switch (value) {
            case 0:
                return PENDING_APPROVED;
            case 1:
                return APPROVED;
            case 2:
                return NOT_APPROVED;
            case 3:
                return AUTO_APPROVED;
            case 4:
                return DELETED;
            default:
                return PENDING_APPROVED;
        }
    }
}
