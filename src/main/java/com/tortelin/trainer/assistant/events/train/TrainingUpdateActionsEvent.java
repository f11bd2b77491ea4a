/*
 * Wraps one TrainPlanCourseDetail. The constructor sets it, and the setter can replace it,
 * including with null.
 */
package com.tortelin.trainer.assistant.events.train;

import com.tortelin.trainer.assistant.domain.train.TrainPlanCourseDetail;

public class TrainingUpdateActionsEvent {


    public TrainPlanCourseDetail getTrainPlanCourseDetail() {
        return trainPlanCourseDetail;
    }

    public void setTrainPlanCourseDetail(TrainPlanCourseDetail trainPlanCourseDetail) {
        this.trainPlanCourseDetail = trainPlanCourseDetail;
    }

    /**
     * Private, so the getter and the setter are the only ways to reach this value.
     */
    private TrainPlanCourseDetail trainPlanCourseDetail;

    public TrainingUpdateActionsEvent(TrainPlanCourseDetail trainPlanCourseDetail) {
        this.trainPlanCourseDetail = trainPlanCourseDetail;
    }
}
