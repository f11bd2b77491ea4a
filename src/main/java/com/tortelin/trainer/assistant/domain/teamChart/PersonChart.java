/*
 * Bundles one person's chart figures: five int counts for courses, train programs, body checks,
 * patrol events and trial courses, alongside the lists of records behind them. Counts and lists
 * are set independently through their setters, so nothing here keeps a count equal to its list's
 * size; a caller must set both. Unlike the report lists in TeamChartData, these list getters
 * create nothing and return null until set.
 */
package com.tortelin.trainer.assistant.domain.teamChart;

import com.tortelin.trainer.assistant.domain.patrol.ClubPatrolEventDetail;
import com.tortelin.trainer.assistant.domain.trainProgramme.TrainProgrammeWithTraineeInfo;

import java.util.List;

public class PersonChart {
    /**
     * The counts are primitive ints and read as 0 when never set.
     */
    private int courseCount;
    private int trainProgramCount;
    private int bodyCheckCount;
    private int patrolCount;
    private int trialCourseCount;
    /**
     * The list fields have package-private access, so other code in this package can read or
     * replace them without going through the setters.
     */
    List<TraineePlanCourseWithTraineeInfoLight> courses;
    List<TrainProgrammeWithTraineeInfo> trainPrograms;
    List<BodyCheckWithTraineeInfoLight> bodyChecks;
    List<ClubPatrolEventDetail> patrolEvents;
    /**
     * Trial courses use the same element type as regular courses, so which list a record belongs
     * to depends only on the setter the caller uses.
     */
    List<TraineePlanCourseWithTraineeInfoLight> trialCourses;

    public int getCourseCount() {
        return courseCount;
    }

    public void setCourseCount(int courseCount) {
        this.courseCount = courseCount;
    }

    public int getTrainProgramCount() {
        return trainProgramCount;
    }

    public void setTrainProgramCount(int trainProgramCount) {
        this.trainProgramCount = trainProgramCount;
    }

    public int getBodyCheckCount() {
        return bodyCheckCount;
    }

    public void setBodyCheckCount(int bodyCheckCount) {
        this.bodyCheckCount = bodyCheckCount;
    }

    public int getPatrolCount() {
        return patrolCount;
    }

    public void setPatrolCount(int patrolCount) {
        this.patrolCount = patrolCount;
    }

    public int getTrialCourseCount() {
        return trialCourseCount;
    }

    public void setTrialCourseCount(int trialCourseCount) {
        this.trialCourseCount = trialCourseCount;
    }

    public List<TraineePlanCourseWithTraineeInfoLight> getCourses() {
        return courses;
    }

    public void setCourses(List<TraineePlanCourseWithTraineeInfoLight> courses) {
        this.courses = courses;
    }

    public List<TrainProgrammeWithTraineeInfo> getTrainPrograms() {
        return trainPrograms;
    }

    public void setTrainPrograms(List<TrainProgrammeWithTraineeInfo> trainPrograms) {
        this.trainPrograms = trainPrograms;
    }

    public List<BodyCheckWithTraineeInfoLight> getBodyChecks() {
        return bodyChecks;
    }

    public void setBodyChecks(List<BodyCheckWithTraineeInfoLight> bodyChecks) {
        this.bodyChecks = bodyChecks;
    }

    public List<ClubPatrolEventDetail> getPatrolEvents() {
        return patrolEvents;
    }

    public void setPatrolEvents(List<ClubPatrolEventDetail> patrolEvents) {
        this.patrolEvents = patrolEvents;
    }

    public List<TraineePlanCourseWithTraineeInfoLight> getTrialCourses() {
        return trialCourses;
    }

    public void setTrialCourses(List<TraineePlanCourseWithTraineeInfoLight> trialCourses) {
        this.trialCourses = trialCourses;
    }
}
