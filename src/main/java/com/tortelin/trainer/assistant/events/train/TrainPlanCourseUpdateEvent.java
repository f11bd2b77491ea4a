/*
 * Carries either a set of course-update values or a whole TrainPlan, depending on the constructor.
 * Each constructor fills only its own fields, and the rest keep their Java defaults. Every field
 * has a setter, so receivers may change the values after construction.
 */
package com.tortelin.trainer.assistant.events.train;

import com.tortelin.trainer.assistant.domain.train.TrainPlan;

public class TrainPlanCourseUpdateEvent {
    /**
     * A primitive int, so it is 0 rather than null when the TrainPlan constructor is used.
     */
    private int courseCount;
    private String comment;
    private Long programmeId;
    private String programmeName;
    private String name;
    private String validTime;
    private Double price;
    private Integer sharedState;
    private Long quotationId;

    /**
     * Leaves name, validTime, price, sharedState, quotationId and trainPlan null.
     */
    public TrainPlanCourseUpdateEvent(int courseCount, String comment, Long programmeId, String programmeName){
        this.courseCount = courseCount;
        this.comment = comment;
        this.programmeId = programmeId;
        this.programmeName = programmeName;
    }
    /**
     * The parameter order differs from the field order: price comes before validTime. Callers that
     * pass arguments by position must follow this order. For example, (3, c, id, pn, "n", 9.5,
     * "30", 1, q) stores price 9.5 and validTime "30".
     */
    public TrainPlanCourseUpdateEvent(int courseCount, String comment, Long programmeId, String programmeName,
                                      String name, Double price, String validTime,  Integer sharedState,
                                      Long quotationId){
        this.courseCount = courseCount;
        this.comment = comment;
        this.programmeId = programmeId;
        this.programmeName = programmeName;
        this.name = name;
        this.validTime = validTime;
        this.price = price;
        this.sharedState = sharedState;
        this.quotationId = quotationId;
    }

    /**
     * Sets only trainPlan. courseCount stays 0, and every other field stays null.
     */
    public TrainPlanCourseUpdateEvent(TrainPlan trainPlan){
        this.trainPlan = trainPlan;
    }

    /**
     * Null unless it was set by the TrainPlan constructor or by setTrainPlan.
     */
    TrainPlan trainPlan;

    public int getCourseCount() {
        return courseCount;
    }

    public void setCourseCount(int courseCount) {
        this.courseCount = courseCount;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public Long getProgrammeId() {
        return programmeId;
    }

    public void setProgrammeId(Long programmeId) {
        this.programmeId = programmeId;
    }

    public String getProgrammeName() {
        return programmeName;
    }

    public void setProgrammeName(String programmeName) {
        this.programmeName = programmeName;
    }

    public TrainPlan getTrainPlan() {
        return trainPlan;
    }

    public void setTrainPlan(TrainPlan trainPlan) {
        this.trainPlan = trainPlan;
    }

    public String getName() {
        return name;
    }

    public String getValidTime() {
        return validTime;
    }

    public Double getPrice() {
        return price;
    }

    public Integer getSharedState() {
        return sharedState;
    }

    public Long getQuotationId() {
        return quotationId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setValidTime(String validTime) {
        this.validTime = validTime;
    }

    public void setPrice(Double price) {
        this.price = price;
    }

    public void setSharedState(Integer sharedState) {
        this.sharedState = sharedState;
    }

    public void setQuotationId(Long quotationId) {
        this.quotationId = quotationId;
    }
}
