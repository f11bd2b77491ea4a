/*
 * Notification kinds keyed by non-contiguous codes from 1 to 21, with labels. valueOf(Integer)
 * resolves a stored code, and any unmatched code falls back to the scan-code constant.
 */
package com.tortelin.trainer.assistant.enums;

public enum NotificationType {
    NEW_CUSTOMER_SCAN_CODE(1, "新客户扫码加入"),
    NEW_CUSTOMER_FOLLOWED(2, "新客户关注加入"),
    SCHEDULE_APPLY(3, "客户课程预约申请"),
    TRAINEE_SCHEDULE(4, "会员预约"),
    SUBSTITUTE(5, "代课"),
    NEW_TRAINEE_QUESTIONNAIRE(7,"新客户填写问卷加入"),
    QUESTIONNAIRE(8,"填写问卷"),
    /**
     * The codes skip 6, 9 and 14 to 19, and those values reach the default in valueOf.
     */
    BUY_COURSE(10, "购课通知"),
    RESERVE_COURSE(11, "预约通知"),
    CANCEL_COURSE(12, "取消预约"),
    REFUND_COURSE(13, "退课提醒"),
    EXPIRE(20,"入驻场馆过期提醒"),
    COURSE_UNVERIFIED(21,"课程未核销提醒")
    ;

    private int value;

    private String desc;

    private NotificationType(int value, String desc) {
        this.value = value;
        this.desc = desc;

    }

    /**
     * The switch unboxes the Integer, so null throws NullPointerException. Code 1 has no case of
     * its own; it gives NEW_CUSTOMER_SCAN_CODE through default, as do unknown codes such as 6 or
     * 9.
     */
    public static NotificationType valueOf(Integer value) {
        switch (value) {
            case 2:
                return NEW_CUSTOMER_FOLLOWED;
            case 3:
                return SCHEDULE_APPLY;
            case 4:
                return TRAINEE_SCHEDULE;
            case 5:
                return SUBSTITUTE;
            case 7:
                return NEW_TRAINEE_QUESTIONNAIRE;
            case 8:
                return QUESTIONNAIRE;
            case 10:
                return BUY_COURSE;
            case 11:
                return RESERVE_COURSE;
            case 12:
                return CANCEL_COURSE;
            case 13:
                return REFUND_COURSE;
            case 20:
                return EXPIRE;
            case 21:
                return COURSE_UNVERIFIED;
            default:
                return NEW_CUSTOMER_SCAN_CODE;
        }
    }

    /**
     * Returns the label, so name() is needed for the constant identifier.
     */
    public String toString() {
        return this.desc;
    }

    public int value() {
        return this.value;
    }
}
