/*
 * Gathers the values for a training result poster: the train plan, a plan course, a course detail
 * text, a list of picture strings and an action count. The class only stores these values, and its
 * getters return the stored references as given, so pictures and the other references stay null
 * until they are set.
 */
package com.tortelin.trainer.assistant.domain.train;

import java.util.List;

public class TrainingResultPosterData {
    TrainPlan trainPlan;
    TrainPlanCourse planCourse;
    String courseDetail;
    List<String> pictures;
    int actionCount;

    public int getActionCount() {
        return actionCount;
    }

    public String getCourseDetail() {
        return courseDetail;
    }

    public List<String> getPictures() {
        return pictures;
    }

    public TrainPlanCourse getPlanCourse() {
        return planCourse;
    }

    public TrainPlan getTrainPlan() {
        return trainPlan;
    }

    public void setActionCount(int actionCount) {
        this.actionCount = actionCount;
    }

    public void setCourseDetail(String courseDetail) {
        this.courseDetail = courseDetail;
    }

    public void setPictures(List<String> pictures) {
        this.pictures = pictures;
    }

    public void setPlanCourse(TrainPlanCourse planCourse) {
        this.planCourse = planCourse;
    }

    public void setTrainPlan(TrainPlan trainPlan) {
        this.trainPlan = trainPlan;
    }
}
