/*
 * Lightweight schedule item for list or calendar display. Beyond plain getters and setters, it
 * derives display values: duration defaults to 45, a missing substitute flag reads as false, the
 * start time as an HHmm integer is computed from startTs, and a short label is built from the
 * trainee or course name.
 */
package com.tortelin.trainer.assistant.domain.schedule;

import android.text.TextUtils;

import com.tortelin.trainer.assistant.enums.ScheduleCourseType;
import com.tortelin.trainer.assistant.frame.utils.DateUtils;

public class ScheduleLight2 {

    /**
     * 排课ID
     */
    private Long id;

    /**
     * 教练ID
     */
    private Long trainerId;

    /**
     * 开始时间
     */
    private Long startTs;

    /**
     * 截止上课时间
     */
    private Long endTs;

    /**
     * 状态
     */
    private Integer status;

    /**
     * 状态描述
     */
    private String statusStr;

    /**
     * 时长，默认45
     */
    private Integer duration;

    /**
     * 计划ID
     */
    private Long trainPlanId;

    /**
     * 计划名称
     */
    private String trainPlanName;

    /**
     * 课程名称
     */
    private String courseName;

    /**
     * 课程已完成次数
     */
    private Integer completeCount;

    /**
     * 课程总次数
     */
    private Integer courseCount;

    /**
     * 是否是代课
     */
    private Boolean isSubstitute;

    /**
     * 被替代课的教练ID
     */
    private Long substituteTrainerId;

    /**
     * 课程类型
     */
    private Integer type;

    /**
     * 学员姓名
     */
    private String traineeName;

    /**
     * 重复上课最后时间
     */
    private String endRepeatTimeStr;

    /**
     * 事件类型
     */
    private Integer eventType;

    /**
     * Not documented like its neighbours; it is stored and returned unchanged.
     */
    private Integer orderIndex;

    /**
     * 事件名称
     */
    private String eventName;

    /**
     * 起始时间(小时分钟) 如1000
     */
    private int startTime;

    public Integer getCompleteCount() {
        return completeCount;
    }

    public Integer getCourseCount() {
        return courseCount;
    }

    public String getCourseName() {
        return courseName;
    }

    /**
     * A null duration reads as 45, so callers always get a number.
     */
    public Integer getDuration() {
        return duration==null ? 45:duration;
    }

    public String getEndRepeatTimeStr() {
        return endRepeatTimeStr;
    }

    public Long getEndTs() {
        return endTs;
    }

    public String getEventName() {
        return eventName;
    }

    public Integer getEventType() {
        return eventType;
    }

    public Long getId() {
        return id;
    }

    public Integer getOrderIndex() {
        return orderIndex;
    }

    /**
     * 团体课返回课程名称，否则返回最多4个字的学员姓名
     */
    public String getShortTraineeName() {
        // Group-course items show the course name. Other items show the trainee name cut to its
        // first four characters, so a six-character name keeps four. A null or empty name, or one
        // of up to four characters, is returned as is.
        return type==ScheduleCourseType.GROUP_COURSE.value()? getCourseName() : (!TextUtils.isEmpty(traineeName) &&
               traineeName.length()>4 ? traineeName.substring(0,4):traineeName);
    }

    /**
     * Recomputes the field from startTs on every call, so any value passed to setStartTime is
     * overwritten here. A null startTs gives 0. A timestamp at 09:05 formats to "0905", which
     * parses to 905.
     */
    public int getStartTime() {
        if(startTs==null){
            startTime = 0;
        }else{
            startTime = Integer.parseInt(DateUtils.timestamp2Str(startTs,"HHmm"));
        }
        return startTime;
    }

    public Long getStartTs() {
        return startTs;
    }

    public Integer getStatus() {
        return status;
    }

    public String getStatusStr() {
        return statusStr;
    }

    /**
     * A null flag reads as false, so callers do not have to check for null.
     */
    public Boolean getSubstitute() {
        return isSubstitute==null ? false : isSubstitute;
    }

    public Long getSubstituteTrainerId() {
        return substituteTrainerId;
    }

    public Long getTrainPlanId() {
        return trainPlanId;
    }

    public String getTrainPlanName() {
        return trainPlanName;
    }

    public String getTraineeName() {
        return traineeName;
    }

    public Long getTrainerId() {
        return trainerId;
    }

    public Integer getType() {
        return type;
    }

    public void setCompleteCount(Integer completeCount) {
        this.completeCount = completeCount;
    }

    public void setCourseCount(Integer courseCount) {
        this.courseCount = courseCount;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public void setDuration(Integer duration) {
        this.duration = duration;
    }

    public void setEndRepeatTimeStr(String endRepeatTimeStr) {
        this.endRepeatTimeStr = endRepeatTimeStr;
    }

    public void setEndTs(Long endTs) {
        this.endTs = endTs;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public void setEventType(Integer eventType) {
        this.eventType = eventType;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setOrderIndex(Integer orderIndex) {
        this.orderIndex = orderIndex;
    }

    /**
     * Only sets the field, and getStartTime recomputes it from startTs on its next call, so
     * startTs decides what that getter returns.
     */
    public void setStartTime(int startTime) {
        this.startTime = startTime;
    }

    public void setStartTs(Long startTs) {
        this.startTs = startTs;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setStatusStr(String statusStr) {
        this.statusStr = statusStr;
    }

    public void setSubstitute(Boolean substitute) {
        isSubstitute = substitute;
    }

    public void setSubstituteTrainerId(Long substituteTrainerId) {
        this.substituteTrainerId = substituteTrainerId;
    }

    public void setTrainPlanId(Long trainPlanId) {
        this.trainPlanId = trainPlanId;
    }

    public void setTrainPlanName(String trainPlanName) {
        this.trainPlanName = trainPlanName;
    }

    public void setTraineeName(String traineeName) {
        this.traineeName = traineeName;
    }

    public void setTrainerId(Long trainerId) {
        this.trainerId = trainerId;
    }

    public void setType(Integer type) {
        this.type = type;
    }


}
