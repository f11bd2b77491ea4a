/*
 * Holds one alarm row for the per-job view: the business record that raised it (id, type,
 * description), the trainer and trainee involved with their names, photos and sex, when it
 * happened, and the list of alarm categories it falls under. It is a plain bean with a getter and
 * a setter per field and no logic, so the code that builds it decides every value.
 */
package com.tortelin.trainer.assistant.domain.unusual;

import java.util.List;

/**
 * 异常监控和报警（按岗位）
 * 
 *
 */
public class BizMonitorAlarmByJobView {

    /**
     * bizId, trainerId, traineeId and createTime are boxed Longs, so each stays null until set,
     * while bizType is a primitive int and reads 0 when never assigned.
     */
    private Long bizId;          // 业务id

    private int bizType;       // 业务类型

    private String bizName;         // 业务描述

    private Long trainerId;   // 教练id

    private Long traineeId;   // 学员id

    /**
     * The list is held by reference: setAlarmName stores the caller's list and getAlarmName
     * returns that same list, so it is null until set and changes made through either side show up
     * in both.
     */
    private List<String> alarmName;         // 报警分类

    private Long createTime;   // 时间

    private String traineeName;    // 学员名

    /**
     * Boxed Integer, so an unset sex reads null rather than 0.
     */
    private Integer traineeSex;  // 学员性别

    private String traineePhoto;   // 学员头像

    private String trainerName;         // 教练名

    private String trainerPhoto;            // 教练头像

    public List<String> getAlarmName() {
        return alarmName;
    }

    public Long getBizId() {
        return bizId;
    }

    public String getBizName() {
        return bizName;
    }

    public int getBizType() {
        return bizType;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public Long getTraineeId() {
        return traineeId;
    }

    public String getTraineeName() {
        return traineeName;
    }

    public String getTraineePhoto() {
        return traineePhoto;
    }

    public Integer getTraineeSex() {
        return traineeSex;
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

    public void setAlarmName(List<String> alarmName) {
        this.alarmName = alarmName;
    }

    public void setBizId(Long bizId) {
        this.bizId = bizId;
    }

    public void setBizName(String bizName) {
        this.bizName = bizName;
    }

    public void setBizType(int bizType) {
        this.bizType = bizType;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public void setTraineeId(Long traineeId) {
        this.traineeId = traineeId;
    }

    public void setTraineeName(String traineeName) {
        this.traineeName = traineeName;
    }

    public void setTraineePhoto(String traineePhoto) {
        this.traineePhoto = traineePhoto;
    }

    public void setTraineeSex(Integer traineeSex) {
        this.traineeSex = traineeSex;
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
}
