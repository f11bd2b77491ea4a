package com.tortelin.trainer.assistant.enums.trainplan;

/**
 * 训练课状态, in the order a course goes through (UNEXECUTE is the lowest code; callers compare with <= and >). REMOTE_COURSE_STATUS_SUBMIT_MOOD is a value of the separate remoteCourseStatus field.
 */
public enum TrainPlanCourseStatus {
    UNEXECUTE(0, "未执行"),
    EXECUTEING(1, "进行中"),
    FINISHED(2, "已完成"),
    SIGNED(3, "已签字"),
    SUMMED(4, "已总结"),
    REMOTE_COURSE_STATUS_SUBMIT_MOOD(10, "已提交状态");

    private int value;

    private String desc;

    private TrainPlanCourseStatus(int value, String desc) {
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
     * Unknown codes give UNEXECUTE and never throw.
     */
    public static TrainPlanCourseStatus valueOf(int value) {
        switch (value) {
            case 0:
                return UNEXECUTE;
            case 1:
                return EXECUTEING;
            case 2:
                return FINISHED;
            case 3:
                return SIGNED;
            case 4:
                return SUMMED;
            case 10:
                return REMOTE_COURSE_STATUS_SUBMIT_MOOD;
            default:
                return UNEXECUTE;
        }
    }
}
