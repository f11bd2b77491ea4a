/*
 * Holds one trainer's course sales summary: id, name, photo, number of sales and total amount,
 * read-only through getters.
 */
package com.tortelin.trainer.assistant.domain.trainProgramme.course_plan;

/**
 * 课程销售按教练的统计
 */
public class SalesAmountLight {
    private Long trainerId;
    private String trainerName;
    private String trainerPhoto;
    /**
     * Primitives, so absent totals read as 0 rather than null.
     */
    private int totalCount;
    private double totalAmount;

    public SalesAmountLight() {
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

    public int getTotalCount() {
        return totalCount;
    }

    public double getTotalAmount() {
        return totalAmount;
    }
}
