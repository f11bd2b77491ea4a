/*
 * Collects the per-job alarm view: a total count, one counter per category (body check, patrol,
 * private course, training programme, trial course) and the list of individual alarm rows. It only
 * stores what it is given.
 */
package com.tortelin.trainer.assistant.domain.unusual;

import java.util.List;

public class UnusualDataForJob {

    /**
     * The fields have no access modifier, so code in the same package can read or write them
     * without the accessors. alarmTotal is set on its own and is not computed from the five
     * counters or from the list size, so the caller must keep them consistent.
     */
    int alarmTotal;               // 报警事件总条数
    int bodyCheck;                // 体测
    List<BizMonitorAlarmByJobView> jobStaticsList;      // 岗位统计列表
    int patrol;                   // 巡场
    int trainCourse;              // 私教课
    int trainProgram;             // 训练方案

    int trialCourse;              // 体验课

    public int getAlarmTotal() {
        return alarmTotal;
    }

    public int getBodyCheck() {
        return bodyCheck;
    }

    public List<BizMonitorAlarmByJobView> getJobStaticsList() {
        return jobStaticsList;
    }

    public int getPatrol() {
        return patrol;
    }

    public int getTrainCourse() {
        return trainCourse;
    }

    public int getTrainProgram() {
        return trainProgram;
    }

    public int getTrialCourse() {
        return trialCourse;
    }

    public void setAlarmTotal(int alarmTotal) {
        this.alarmTotal = alarmTotal;
    }

    public void setBodyCheck(int bodyCheck) {
        this.bodyCheck = bodyCheck;
    }

    public void setJobStaticsList(List<BizMonitorAlarmByJobView> jobStaticsList) {
        this.jobStaticsList = jobStaticsList;
    }

    public void setPatrol(int patrol) {
        this.patrol = patrol;
    }

    public void setTrainCourse(int trainCourse) {
        this.trainCourse = trainCourse;
    }

    public void setTrainProgram(int trainProgram) {
        this.trainProgram = trainProgram;
    }

    public void setTrialCourse(int trialCourse) {
        this.trialCourse = trialCourse;
    }
}
