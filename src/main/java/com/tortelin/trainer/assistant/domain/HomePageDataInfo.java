/*
 * Bundles eight counters as nullable Integers with plain getters and setters; nothing computes or
 * checks them here, so each value is exactly what was last set.
 */
package com.tortelin.trainer.assistant.domain;

/**
 * 教练首页的数据
 */

public class HomePageDataInfo {
    /**
     * The fields have package access, so other classes in this package can read or write them
     * directly without going through the accessors.
     */
    Integer addTraineeCount;
    Integer bodyCheckCount;
    Integer noCourseCount;
    Integer reserveCompleted;
    Integer reserveTotal;
    Integer thisMonthCompletedCourseCount;
    Integer thisMonthTraineeCount;
    Integer traineeRemaining;

    /**
     * Every getter returns the stored Integer as is, which is null when never set, so a caller
     * that unboxes it into an int must check for null first.
     */
    public Integer getAddTraineeCount() {
        return addTraineeCount;
    }

    public Integer getBodyCheckCount() {
        return bodyCheckCount;
    }

    public Integer getNoCourseCount() {
        return noCourseCount;
    }

    /**
     * reserveCompleted and reserveTotal are separate fields; no code here keeps the first at or
     * below the second.
     */
    public Integer getReserveCompleted() {
        return reserveCompleted;
    }

    public Integer getReserveTotal() {
        return reserveTotal;
    }

    public Integer getThisMonthCompletedCourseCount() {
        return thisMonthCompletedCourseCount;
    }

    public Integer getThisMonthTraineeCount() {
        return thisMonthTraineeCount;
    }

    public Integer getTraineeRemaining() {
        return traineeRemaining;
    }

    public void setAddTraineeCount(Integer addTraineeCount) {
        this.addTraineeCount = addTraineeCount;
    }

    public void setBodyCheckCount(Integer bodyCheckCount) {
        this.bodyCheckCount = bodyCheckCount;
    }

    public void setNoCourseCount(Integer noCourseCount) {
        this.noCourseCount = noCourseCount;
    }

    public void setReserveCompleted(Integer reserveCompleted) {
        this.reserveCompleted = reserveCompleted;
    }

    public void setReserveTotal(Integer reserveTotal) {
        this.reserveTotal = reserveTotal;
    }

    public void setThisMonthCompletedCourseCount(Integer thisMonthCompletedCourseCount) {
        this.thisMonthCompletedCourseCount = thisMonthCompletedCourseCount;
    }

    public void setThisMonthTraineeCount(Integer thisMonthTraineeCount) {
        this.thisMonthTraineeCount = thisMonthTraineeCount;
    }

    public void setTraineeRemaining(Integer traineeRemaining) {
        this.traineeRemaining = traineeRemaining;
    }
}
