/*
 * Carries the criteria of a rating search: a course, a trainer, a rate level with its description
 * and a date range given as start and end strings. Each field is a boxed type or a String and each
 * getter returns it unchanged, so an unset criterion reads as null.
 */
package com.tortelin.trainer.assistant.domain;

public class RatingSearch {
    private Long courseId;
    /**
     * The course and trainer names are package-private, unlike the other fields, so code in the
     * same package can reach them directly.
     */
    String courseName;
    private String endDate;
    private Integer rateLevel;
    private String rateLevelDesc;
    /**
     * Dates are plain strings; nothing here checks their format or that the start comes before the
     * end.
     */
    private String startDate;
    private Long trainerId;
    String trainerName;

    public Long getCourseId() {
        return this.courseId;
    }

    public String getCourseName() {
        return this.courseName;
    }

    public String getEndDate() {
        return this.endDate;
    }

    public Integer getRateLevel() {
        return this.rateLevel;
    }

    public String getRateLevelDesc() {
        return this.rateLevelDesc;
    }

    public String getStartDate() {
        return this.startDate;
    }

    public Long getTrainerId() {
        return this.trainerId;
    }

    public String getTrainerName() {
        return this.trainerName;
    }

    public void setCourseId(Long courseId) {
        this.courseId = courseId;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setRateLevel(Integer rateLevel) {
        this.rateLevel = rateLevel;
    }

    public void setRateLevelDesc(String rateLevelDesc) {
        this.rateLevelDesc = rateLevelDesc;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setTrainerId(Long trainerId) {
        this.trainerId = trainerId;
    }

    public void setTrainerName(String trainerName) {
        this.trainerName = trainerName;
    }
}
