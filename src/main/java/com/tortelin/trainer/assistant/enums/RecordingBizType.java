/*
 * Kinds of record, each with a code from 0 to 5 and a label; valueOf(Integer) turns a stored,
 * possibly absent, code back into a constant.
 */
package com.tortelin.trainer.assistant.enums;

public enum RecordingBizType {
    /**
     * 预约
     */
    Reserve(0, "预约"),
    /**
     * 饮食记录
     */
    Diet(1, "饮食记录"),
    /**
     * 体重记录
     */
    Weight(2, "体重记录"),
    /**
     * 运动记录
     */
    Fitness(3, "运动记录"),
    /**
     * 训练方案
     */
    TrainProgramme(4,"训练方案"),
    /**
     * 训练总结
     */
    TrainingSummary(5, "训练总结");

    private int value;
    private String desc;

    private RecordingBizType(int value, String desc) {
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

    public static RecordingBizType valueOf(Integer value) {
        // The null check must come first, because switching on a null Integer unboxes it and
        // throws NullPointerException.
        if (value == null) {
            return null;
        }
        switch (value) {
            case 1:
                return Diet;
            case 2:
                return Weight;
            case 3:
                return Fitness;
            case 4:
                return TrainProgramme;
            case 5:
                return TrainingSummary;
            // Code 0 and any unmatched code, such as 9, map to Reserve.
            default:
                return Reserve;
        }
    }
}
