/*
 * Carries the TrainPlanCourse that a schedule entry should be linked to, and the setter can change
 * it before handlers run.
 */
package com.tortelin.trainer.assistant.events.train;

import com.tortelin.trainer.assistant.domain.train.TrainPlanCourse;

/**
 * 排课关联训练课程
 */
public class ScheduleConnectTrainPlanCouseEvent {

    /**
     * Package-private, so same-package code can replace it without using the setter.
     */
    TrainPlanCourse trainPlanCourse;

    public ScheduleConnectTrainPlanCouseEvent(TrainPlanCourse trainPlanCourse) {
        this.trainPlanCourse = trainPlanCourse;
    }

    public TrainPlanCourse getTrainPlanCourse() {
        return trainPlanCourse;
    }

    public void setTrainPlanCourse(TrainPlanCourse trainPlanCourse) {
        this.trainPlanCourse = trainPlanCourse;
    }
}
