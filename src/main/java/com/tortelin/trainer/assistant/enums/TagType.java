/*
 * Tag categories with an integer code and a label returned by toString. The codes skip 3, running
 * 0 to 2 and 4 to 9, and no method here decodes a code back, so any lookup by code must compare
 * value() across every constant.
 */
package com.tortelin.trainer.assistant.enums;

public enum TagType {
    /**
     * 动作标签
     */
    ActionTag(0, "动作标签"),
    /**
     * 训练方案训练项目
     */
    TrainProgrammeTag(1, "训练方案训练项目"),
    /**
     * 训练方案训练重点
     */
    TrainProgrammeKeyPoint(2, "训练方案训练重点"),
    /**
     * 会员标签
     */
    TraineeTag(4, "会员标签"),
    /**
     * 拒绝理由
     */
    RefuseReason(5, "拒绝理由"),
    /**
     * 训练动作备注
     */
    TrainingActionComment(6, "训练动作备注"),
    /**
     * 训练变化
     */
    TrainingChange(7, "训练变化"),
    /**
     * 训练目标
     */
    TrainTarget(8,"训练目标"),
    /**
     * 阻力单位
     */
    WeightUnit(9,"阻力单位");

    private int value;
    private String desc;

    private TagType(int value, String desc) {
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
}
