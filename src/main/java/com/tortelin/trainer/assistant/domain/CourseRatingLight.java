/*
 * Plain holder that pairs a course's id, name, photo and rating figures with a trainer's id, name,
 * photo and sex. It has no parceling and no logic beyond getters and setters.
 */
package com.tortelin.trainer.assistant.domain;

public class CourseRatingLight {

    private Long courseId;
    private String courseName;
    private String coursePhoto;
    /**
     * Rating level and total start at zero, so a new object reads 0 for both before any setter
     * runs.
     */
    private Double rateLevel = 0d;
    private Integer rateTotal = 0;
    private Long trainerId;
    private String trainerName;
    private String trainerPhoto;
    private Integer trainerSex;

    public Long getCourseId() {
        return courseId;
    }

    public String getCourseName() {
        return courseName;
    }

    public String getCoursePhoto() {
        return coursePhoto;
    }

    public Double getRateLevel() {
        // A rateLevel later set to null by setRateLevel still reads as 0.0. rateTotal has no such
        // guard and returns whatever was last set.
        return rateLevel == null ? 0 : rateLevel;
    }

    public Integer getRateTotal() {
        return rateTotal;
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

    public Integer getTrainerSex() {
        return trainerSex;
    }

    public void setCourseId(Long courseId) {
        this.courseId = courseId;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public void setCoursePhoto(String coursePhoto) {
        this.coursePhoto = coursePhoto;
    }

    public void setRateLevel(Double rateLevel) {
        this.rateLevel = rateLevel;
    }

    public void setRateTotal(Integer rateTotal) {
        this.rateTotal = rateTotal;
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

    public void setTrainerSex(Integer trainerSex) {
        this.trainerSex = trainerSex;
    }
}
