/*
 * Numeric business codes 1 to 7 with labels; it has no code-to-constant lookup.
 */
package com.tortelin.trainer.assistant.enums;

public enum BizType {
    NEW_TRAINEE_SCAN_CODE(1, "新用户扫码次数"),
    START(2, "开屏海报点击人数"),
    TRAIN(3, "训练报告海报"),
    CASE(4, "客户案例海报"),
    TRAINEE(5, "会员阶段报告"),
    TRAINER(6, "教练成果报告"),
    TEAM(7, "团队成果报告");

    private int value;

    private String desc;

    private BizType(int value, String desc) {
        this.value = value;
        this.desc = desc;

    }

    /**
     * Gives the label, so name() is needed for the constant identifier.
     */
    public String toString() {
        return this.desc;
    }

    public int value() {
        return this.value;
    }
}
