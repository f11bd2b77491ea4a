/*
 * Text polishing kinds, each with a code, a snake_case type key and a label; toString returns the
 * label, not the key.
 */
package com.tortelin.trainer.assistant.enums;

/**
 * 文本润色类型
 */
public enum TextPolishingType {
    /**
     * 空值
     */
    UNKNOWN(0, "", ""),

    /**
     * 课时备注
     */
    LESSON_PLAN_NOTES(1, "lesson_plan_notes", "课时备注"),
    /**
     * 动作备注润色
     */
    ACTION_SPECIFIC_NOTES(2, "action_specific_notes", "动作备注"),

    /**
     * 训练小结
     */
    WORKOUT_SUMMARY(3, "workout_summary", "训练小结"),
    /**
     * 训练计划备注
     */
    TRAINING_PLAN_NOTES(4, "training_plan_notes", "训练计划备注")
    ;

    private Integer value;
    private String type;
    private String desc;

    private TextPolishingType(Integer value, String type, String desc) {
        this.value = value;
        this.type = type;
        this.desc = desc;
    }

    @Override
    public String toString() {
        return desc;
    }

    /**
     * The code is stored as a boxed Integer and unboxed here; every constant sets it from an int
     * literal, so it is never null.
     */
    public int value() {
        return this.value;
    }
}
