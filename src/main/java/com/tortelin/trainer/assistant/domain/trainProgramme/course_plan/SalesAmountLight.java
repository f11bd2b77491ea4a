package com.tortelin.trainer.assistant.domain.trainProgramme.course_plan;

/**
 * 课程销售按教练的统计
 */
public class SalesAmountLight {
    private Long trainerId;
    private String trainerName;
    private String trainerPhoto;
    private int totalCount;
    private double totalAmount;

    public SalesAmountLight() {
    }

    public Long getTrainerId() {
        return trainerId;
    }

    public void setTrainerId(Long trainerId) {
        this.trainerId = trainerId;
    }

    public String getTrainerName() {
        return trainerName;
    }

    public void setTrainerName(String trainerName) {
        this.trainerName = trainerName;
    }

    public String getTrainerPhoto() {
        return trainerPhoto;
    }

    public void setTrainerPhoto(String trainerPhoto) {
        this.trainerPhoto = trainerPhoto;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }
}
