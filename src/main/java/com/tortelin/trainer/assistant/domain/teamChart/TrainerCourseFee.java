/*
 * Records one trainer's identity and contact details with the number of courses completed and the
 * fee for them. The two figures are primitives that default to 0 and are set independently, and no
 * getter derives the fee from the count.
 */
package com.tortelin.trainer.assistant.domain.teamChart;

public class TrainerCourseFee {
    private Long trainerId;

    public Long getTrainerId() {
        return trainerId;
    }

    public void setTrainerId(Long trainerId) {
        this.trainerId = trainerId;
    }

    private String trainerName;

    public String getTrainerName() {
        return trainerName;
    }

    public void setTrainerName(String trainerName) {
        this.trainerName = trainerName;
    }

    private String trainerPhone;

    public String getTrainerPhone() {
        return trainerPhone;
    }

    public void setTrainerPhone(String trainerPhone) {
        this.trainerPhone = trainerPhone;
    }

    private String trainerPhoto;

    public String getTrainerPhoto() {
        return trainerPhoto;
    }

    public void setTrainerPhoto(String trainerPhoto) {
        this.trainerPhoto = trainerPhoto;
    }

    /**
     * trainerSex is a boxed Integer with no default, so it reads as null until set.
     */
    private Integer trainerSex;

    public Integer getTrainerSex() {
        return trainerSex;
    }

    public void setTrainerSex(Integer trainerSex) {
        this.trainerSex = trainerSex;
    }

    private int completeCourse = 0;

    public int getCompleteCourse() {
        return completeCourse;
    }

    public void setCompleteCourse(int completeCourse) {
        this.completeCourse = completeCourse;
    }

    /**
     * No unit price is kept here, unlike TraineeCourseFee, so the fee has to be supplied as a
     * finished amount.
     */
    private double completeCourseFee = 0;

    public double getCompleteCourseFee() {
        return completeCourseFee;
    }

    public void setCompleteCourseFee(double completeCourseFee) {
        this.completeCourseFee = completeCourseFee;
    }


}
