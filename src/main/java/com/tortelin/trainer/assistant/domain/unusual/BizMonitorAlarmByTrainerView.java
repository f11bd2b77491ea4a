/*
 * Summarises alarms for one trainer: the trainer's id, name and photo, plus one counter per
 * monitored category (body check, patrol, training course, training program, trial course). It is
 * a plain bean with paired accessors and no logic.
 */
package com.tortelin.trainer.assistant.domain.unusual;

/**
 * 异常监控和报警（按教练）
 * 
 *
 */
public class BizMonitorAlarmByTrainerView {

    /**
     * The five category counters are primitive ints, so a trainer with no alarms of a kind reads 0
     * without any setter call; trainerId is a boxed Long and stays null until set.
     */
    private int bodyCheck;      // 体测

    private int patrol;        // 私教巡场

    private int trainCourse;        // 训练课程

    private int trainProgram;    // 训练方案

    private Long trainerId;    // 教练id

    private String trainerName;    // 教练名

    private String trainerPhoto;    // 教练头像

    private int trialCourse;    // 体验课程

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

    public Long getTrainerId() {
        return trainerId;
    }

    public String getTrainerName() {
        return trainerName;
    }

    public String getTrainerPhoto() {
        return trainerPhoto;
    }

    public int getTrialCourse() {
        return trialCourse;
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

    public void setTrainerId(Long trainerId) {
        this.trainerId = trainerId;
    }

    public void setTrainerName(String trainerName) {
        this.trainerName = trainerName;
    }

    public void setTrainerPhoto(String trainerPhoto) {
        this.trainerPhoto = trainerPhoto;
    }

    public void setTrialCourse(int trialCourse) {
        this.trialCourse = trialCourse;
    }
}
