/*
 * Carries a list of TrainProgrammeCourseQuotation entries, set in the constructor and replaceable
 * by the setter. Nothing is copied or checked: the receiver gets the sender's own list, possibly
 * null or empty, and changes to it on either side are shared.
 */
package com.tortelin.trainer.assistant.events.trainProgramme;

import com.tortelin.trainer.assistant.domain.trainProgramme.course_plan.TrainProgrammeCourseQuotation;

import java.util.List;

/**
 * 传递 选择课程名称的 事件
 */
public class SelectCourseEvent {
    List<TrainProgrammeCourseQuotation> trainProgrammeCourseQuotations;

    public SelectCourseEvent(List<TrainProgrammeCourseQuotation> trainProgrammeCourseQuotations) {
        this.trainProgrammeCourseQuotations = trainProgrammeCourseQuotations;
    }

    public List<TrainProgrammeCourseQuotation> getTrainProgrammeCourseQuotations() {
        return trainProgrammeCourseQuotations;
    }

    public void setTrainProgrammeCourseQuotations(List<TrainProgrammeCourseQuotation> trainProgrammeCourseQuotations) {
        this.trainProgrammeCourseQuotations = trainProgrammeCourseQuotations;
    }
}
