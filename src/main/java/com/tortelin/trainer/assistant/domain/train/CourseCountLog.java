/*
 * Carries one record of a course-count adjustment: the total before and after, the amount
 * adjusted, validity times before, after and for the adjustment, and the club, train plan and
 * trainer it belongs to, plus creation time and remarks. Only accessors are present. Three getters
 * replace a null field with a fallback value for display or arithmetic, while the rest pass stored
 * values, including null, straight through.
 */
package com.tortelin.trainer.assistant.domain.train;

public class CourseCountLog {

    private Integer adjustCount;

    private String adjustValidTime;

    private String afterValidTime;

    private String beforeValidTime;

    private Long clubId;

    private Long createTime;

    private Long id;

    private String remarks;

    private Integer totalCountAfterAdjust;

    private Integer totalCountBeforeAdjust;

    private Long trainPlanId;

    private Long trainerId;

    private String trainerName;

    public Integer getAdjustCount() {
        return adjustCount;
    }
    public String getAdjustValidTime() {
        // A null adjustment time comes back as an empty string, so text built from it never shows
        // null. getAfterValidTime has no such fallback and can return null.
        return adjustValidTime == null ? "" : adjustValidTime;
    }

    public String getAfterValidTime() {
        return afterValidTime;
    }

    public String getBeforeValidTime() {
        // A null before-time comes back as a fixed placeholder text rather than null or empty,
        // unlike the adjustment time above.
        return beforeValidTime == null ? "无" : beforeValidTime;
    }

    public Long getClubId() {
        return clubId;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public Long getId() {
        return id;
    }

    public String getRemarks() {
        return remarks;
    }

    public Integer getTotalCountAfterAdjust() {
        return totalCountAfterAdjust;
    }

    public Integer getTotalCountBeforeAdjust() {
        // Null is read as 0 so arithmetic on the before count cannot fail on unboxing. The
        // after-count getter has no fallback, so its value still needs a null check before use.
        return totalCountBeforeAdjust==null?0: totalCountBeforeAdjust;
    }

    public Long getTrainPlanId() {
        return trainPlanId;
    }

    public Long getTrainerId() {
        return trainerId;
    }

    public String getTrainerName() {
        return trainerName;
    }

    public void setAdjustCount(Integer adjustCount) {
        this.adjustCount = adjustCount;
    }

    public void setAdjustValidTime(String adjustValidTime) {
        this.adjustValidTime = adjustValidTime;
    }

    public void setAfterValidTime(String afterValidTime) {
        this.afterValidTime = afterValidTime;
    }

    public void setBeforeValidTime(String beforeValidTime) {
        this.beforeValidTime = beforeValidTime;
    }

    public void setClubId(Long clubId) {
        this.clubId = clubId;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setTotalCountAfterAdjust(Integer totalCountAfterAdjust) {
        this.totalCountAfterAdjust = totalCountAfterAdjust;
    }

    public void setTotalCountBeforeAdjust(Integer totalCountBeforeAdjust) {
        this.totalCountBeforeAdjust = totalCountBeforeAdjust;
    }

    public void setTrainPlanId(Long trainPlanId) {
        this.trainPlanId = trainPlanId;
    }

    public void setTrainerId(Long trainerId) {
        this.trainerId = trainerId;
    }

    public void setTrainerName(String trainerName) {
        this.trainerName = trainerName;
    }
}
