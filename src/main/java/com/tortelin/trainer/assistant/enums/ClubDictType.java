/*
 * Numeric dictionary-type codes with labels. valueOf(Integer) resolves a stored code, and Unknown
 * is the result for null or any unmatched code.
 */
package com.tortelin.trainer.assistant.enums;

public enum ClubDictType {
    /**
     * Unknown carries -1 and serves as the sentinel for unresolved input.
     */
    Unknown(-1, "未知"),
    CourseReserveEvent(1, "课程预约事件"),
    SalesSource(2, "销售来源"),
    TrainProgrammePoint(3, "训练重点"),
    TrainProgrammeProject(4, "训练项目"),
    TrainingEmoji(5, "训练表情"),
    TrainerActionTag(6, "动作标签"),
    ActionMode(7, "动作模式"),
    TrainingTarget(8, "训练目标"),
    TrainingChange(9, "训练变化"),
    ActionBodyParts(10, "动作锻炼的身体部位");

    private int value;

    private String desc;

    private ClubDictType(int value, String desc) {
        this.value = value;
        this.desc = desc;

    }

    /**
     * The null check comes before the switch because switching on a null Integer would throw
     * NullPointerException. An input of -1, or 11, falls to default and gives Unknown.
     */
    public static ClubDictType valueOf(Integer value) {
        if (value == null) {
            return Unknown;
        }
        switch (value) {
            case 1:
                return CourseReserveEvent;
            case 2:
                return SalesSource;
            case 3:
                return TrainProgrammePoint;
            case 4:
                return TrainProgrammeProject;
            case 5:
                return TrainingEmoji;
            case 6:
                return TrainerActionTag;
            case 7:
                return ActionMode;
            case 8:
                return TrainingTarget;
            case 9:
                return TrainingChange;
            case 10:
                return ActionBodyParts;
            default:
                return Unknown;
        }
    }

    /**
     * Returns the label rather than the constant name.
     */
    public String toString() {
        return this.desc;
    }

    public int value() {
        return this.value;
    }
}
