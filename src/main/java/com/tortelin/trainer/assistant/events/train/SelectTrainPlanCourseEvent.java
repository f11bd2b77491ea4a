/*
 * Holds a TrainPlanCourse together with either a position or a link-plan flag, depending on the
 * constructor used. Each constructor sets only one of the two extra values, and the other keeps
 * its field default. All three values can be changed later through the setters.
 */
package com.tortelin.trainer.assistant.events.train;

import com.tortelin.trainer.assistant.domain.train.TrainPlanCourse;

public class SelectTrainPlanCourseEvent {
    public TrainPlanCourse getTrainPlanCourse() {
        return trainPlanCourse;
    }

    public void setTrainPlanCourse(TrainPlanCourse trainPlanCourse) {
        this.trainPlanCourse = trainPlanCourse;
    }

    TrainPlanCourse trainPlanCourse;

    /**
     * Starts at 0, and the boolean constructor leaves it there. The Integer constructor overwrites
     * it, and can set it to null.
     */
    Integer pos = 0;
    /**
     * Stays false when the Integer constructor is used. Only the boolean constructor or
     * setLinkPlan change it.
     */
    boolean isLinkPlan = false;

    public boolean isLinkPlan() {
        return isLinkPlan;
    }

    public void setLinkPlan(boolean linkPlan) {
        isLinkPlan = linkPlan;
    }

    public Integer getPos() {
        return pos;
    }

    public void setPos(Integer pos) {
        this.pos = pos;
    }

    public SelectTrainPlanCourseEvent(TrainPlanCourse trainPlanCourse, Integer pos) {
        this.trainPlanCourse = trainPlanCourse;
        this.pos = pos;
    }

    /**
     * Overload resolution picks this constructor for a boolean argument. For example, new
     * SelectTrainPlanCourseEvent(course, true) gives pos 0 and isLinkPlan true.
     */
    public SelectTrainPlanCourseEvent(TrainPlanCourse trainPlanCourse, boolean isLinkPlan) {
        this.trainPlanCourse = trainPlanCourse;
        this.isLinkPlan = isLinkPlan;
    }

}
