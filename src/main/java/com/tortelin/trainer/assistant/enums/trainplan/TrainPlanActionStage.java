package com.tortelin.trainer.assistant.enums.trainplan;

/**
 * 训练课阶段, 1-based like the course stages list (热身训练, 正式训练, 放松整理). The first two characters of the name are the built-in action tags.
 */
public enum TrainPlanActionStage {
    WARM_UP(1, "热身训练"),
    FORMAL(2, "正式训练"),
    RELAX(3, "放松整理");

    private int value;

    private String desc;

    private TrainPlanActionStage(int value, String desc) {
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

    public int value() {
        return this.value;
    }

    /**
     * Unknown codes give FORMAL and never throw.
     */
    public static TrainPlanActionStage valueOf(int value) {
        switch (value) {
            case 1:
                return WARM_UP;
            case 2:
                return FORMAL;
            case 3:
                return RELAX;
            default:
                return FORMAL;
        }
    }
}
