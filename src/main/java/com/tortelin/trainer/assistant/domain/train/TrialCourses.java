/*
 * Pairs a TrainPlan with one page of TrainPlanCourse items wrapped in DataInPage. Both are plain
 * references with getters and setters and no checks, so either one may be null.
 */
package com.tortelin.trainer.assistant.domain.train;

import com.tortelin.trainer.assistant.domain.DataInPage;

public class TrialCourses {
    TrainPlan trainPlan;
    DataInPage<TrainPlanCourse> trialCourses;

    public TrainPlan getTrainPlan() {
        return trainPlan;
    }

    public DataInPage<TrainPlanCourse> getTrialCourses() {
        return trialCourses;
    }

    public void setTrainPlan(TrainPlan trainPlan) {
        this.trainPlan = trainPlan;
    }

    public void setTrialCourses(DataInPage<TrainPlanCourse> trialCourses) {
        this.trialCourses = trialCourses;
    }
}
