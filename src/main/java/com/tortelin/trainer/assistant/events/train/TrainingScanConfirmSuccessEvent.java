/*
 * Holds the id of a plan course, fixed when the object is built.
 */
package com.tortelin.trainer.assistant.events.train;

/**
 * 训练出勤扫码确认成功事件
 */
public class TrainingScanConfirmSuccessEvent {
    /**
     * A final primitive, so it can never be null and cannot change after construction.
     */
    private final long planCourseId;

    public TrainingScanConfirmSuccessEvent(long planCourseId) {
        this.planCourseId = planCourseId;
    }

    public long getPlanCourseId() {
        return planCourseId;
    }
}
