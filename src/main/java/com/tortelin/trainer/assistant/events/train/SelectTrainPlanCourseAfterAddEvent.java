/*
 * Mutable holder that pairs a TrainPlanCourse with a position. The constructor sets both values,
 * and either can be replaced later through its setter. Neither the constructor nor the setters
 * check their input, so null is accepted for both.
 */
package com.tortelin.trainer.assistant.events.train;

import com.tortelin.trainer.assistant.domain.train.TrainPlanCourse;

public class SelectTrainPlanCourseAfterAddEvent {
    public TrainPlanCourse getTrainPlanCourse() {
        return trainPlanCourse;
    }

    public void setTrainPlanCourse(TrainPlanCourse trainPlanCourse) {
        this.trainPlanCourse = trainPlanCourse;
    }

    TrainPlanCourse trainPlanCourse;
    public Integer getPos() {
        return pos;
    }

    public void setPos(Integer pos) {
        this.pos = pos;
    }

    /**
     * The position is boxed, so it can be null. A receiver that unboxes it to int would then throw
     * NullPointerException.
     */
    Integer pos;

    public SelectTrainPlanCourseAfterAddEvent(TrainPlanCourse trainPlanCourse, Integer pos){
        this.trainPlanCourse = trainPlanCourse;
        this.pos = pos;
    }


}
