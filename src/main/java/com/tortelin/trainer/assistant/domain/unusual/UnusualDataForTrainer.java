/*
 * Per-trainer counterpart of UnusualDataForJob: it has the same total and five category counters,
 * but its list holds one BizMonitorAlarmByTrainerView summary per trainer instead of individual
 * alarm rows.
 */
package com.tortelin.trainer.assistant.domain.unusual;

import java.util.List;

public class UnusualDataForTrainer {

    /**
     * All counters are primitive ints that start at 0 and are package-private, so same-package
     * code can bypass the setters. None of them is derived from another counter or from the list.
     */
    int alarmTotal;               // 报警事件总条数
    int bodyCheck;                // 体测
    int patrol;                   // 巡场
    int trainCourse;              // 私教课
    int trainProgram;             // 训练方案

    int trialCourse;              // 体验课

    /**
     * The list is stored by reference and stays null until setTrainerStaticsList is called; the
     * getter does not create an empty list.
     */
    List<BizMonitorAlarmByTrainerView> trainerStaticsList;      // 教练统计列表

    public int getAlarmTotal() {
        return alarmTotal;
    }

    public int getBodyCheck() {
        return bodyCheck;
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

    public List<BizMonitorAlarmByTrainerView> getTrainerStaticsList() {
        return trainerStaticsList;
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

    public void setPatrol(int patrol) {
        this.patrol = patrol;
    }

    public void setTrainCourse(int trainCourse) {
        this.trainCourse = trainCourse;
    }

    public void setTrainProgram(int trainProgram) {
        this.trainProgram = trainProgram;
    }

    public void setTrainerStaticsList(List<BizMonitorAlarmByTrainerView> trainerStaticsList) {
        this.trainerStaticsList = trainerStaticsList;
    }

    public void setTrialCourse(int trialCourse) {
        this.trialCourse = trialCourse;
    }
}
