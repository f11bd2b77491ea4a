/*
 * Questionnaire kinds with a stored integer code and a label that toString returns; valueOf(int)
 * reads a stored code back.
 */
package com.tortelin.trainer.assistant.enums;

/**
 * 问卷类型
 */
public enum QuestionnaireType {
    /**
     * 基础问卷
     */
    BASIC(1, "基础问卷"),
    /**
     * 风险评估
     */
    RISK(2, "风险评估"),
    /**
     * 体验课评论问卷
     */
    TRIAL(3, "体验课评论问卷"),
    /**
     * 其他问卷类型
     */
    OTHER(8, "其他问卷类型");

    private int value;
    private String desc;

    private QuestionnaireType(int value, String desc) {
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
     * Only 1, 2 and 3 are decoded. Every other code yields OTHER.
     */
    public static QuestionnaireType valueOf(int value) {
        // OTHER's own code 8 also lands in the default branch, so calling value() and then valueOf
        // returns the same constant for all four kinds.
        switch (value) {
            case 1:
                return BASIC;
            case 2:
                return RISK;
            case 3:
                return TRIAL;
            default:
                return OTHER;
        }
    }
}
