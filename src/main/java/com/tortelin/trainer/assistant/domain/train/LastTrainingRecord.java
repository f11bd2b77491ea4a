/*
 * Keeps the last training timestamp, plan course id and pause flag, and every setter hands this
 * same object to the TrainingCourseManager singleton right after storing its value.
 */
package com.tortelin.trainer.assistant.domain.train;

import com.tortelin.trainer.assistant.manager.TrainingCourseManager;

/**
 * 保存最近上课的时间戳，以及对应的计划课程ID
 */

public class LastTrainingRecord {
    private long lastUpdateTs;
    private long planCourseId;
    private boolean isPause;

    public long getLastUpdateTs() {
        return lastUpdateTs;
    }

    public long getPlanCourseId() {
        return planCourseId;
    }

    public boolean isPause() {
        return isPause;
    }

    /**
     * Setting all three fields calls the manager three times, each time with the fields set so
     * far.
     */
    public void setLastUpdateTs(long lastUpdateTs) {
        this.lastUpdateTs = lastUpdateTs;
        TrainingCourseManager.getInstance().setLastTrainingRecord(this);
    }

    public void setPause(boolean pause) {
        isPause = pause;
        TrainingCourseManager.getInstance().setLastTrainingRecord(this);
    }

    public void setPlanCourseId(long planCourseId) {
        this.planCourseId = planCourseId;
        TrainingCourseManager.getInstance().setLastTrainingRecord(this);
    }
}
