/*
 * Maps numeric activity codes to constants with display labels. valueOf(int) turns a stored code
 * back into a constant, toString gives the label, and value() gives the code.
 */
package com.tortelin.trainer.assistant.enums;

public enum ActivityType {
    QUESTIONNAIRE(1, "调查问卷"),
    BODY_CHECK(2, "身体测试"),
    STATIC_EVALUTE(3, "静态评估"),
    DYNAMIC_EVALUTE(4, "动态评估"),
    PHYSICAL_EVALUTE(5, "体适能评估"),
    TRAIN_PROGRAM(6, "训练方案"),

    TRAINPLAN(7, "训练计划"),
    TRAINCOURSE(8, "训练课"),
    TRIAL_COURSE(9, "体验课"),

    FMS_EVALUATE(10, "FMS报告"),

    /**
     * Codes 11 to 14 are not used, so they go to the fallback in valueOf.
     */
    COMPREHENSIVE(15, "测试评估"),
    PERIODIC_SERVICE(16, "阶段报告");
    private int value;

    private String desc;

    private ActivityType(int value, String desc) {
        this.value = value;
        this.desc = desc;

    }

    /**
     * Overloads the built-in valueOf(String) by code; any unlisted code, such as 11 or 0, gives
     * TRAINPLAN rather than null or an exception.
     */
    public static ActivityType valueOf(int value) {
        switch (value) {
            case 1:
                return QUESTIONNAIRE;
            case 2:
                return BODY_CHECK;
            case 3:
                return STATIC_EVALUTE;
            case 4:
                return DYNAMIC_EVALUTE;
            case 5:
                return PHYSICAL_EVALUTE;
            case 6:
                return TRAIN_PROGRAM;
            case 7:
                return TRAINPLAN;
            case 8:
                return TRAINCOURSE;
            case 9:
                return TRIAL_COURSE;
            case 10:
                return FMS_EVALUATE;
            case 15:
                return COMPREHENSIVE;
            case 16:
                return PERIODIC_SERVICE;
            default:
                return TRAINPLAN;
        }
    }

    /**
     * Returns the label, not the constant name, so code that needs the identifier must use name().
     */
    public String toString() {
        return this.desc;
    }

    public int value() {
        return this.value;
    }
}
