/*
 * Holds the details of one rated plan course: course and trainee names, trainer and trainee
 * photos, timestamps, duration, calory, training strength, a comment, tags, photos and the rating
 * itself. Each field is boxed or a reference, so any may be null, and only getRateLevel
 * substitutes a default. The two lists are stored and returned as the same objects, so changes
 * made through a getter's result also change this instance.
 */
package com.tortelin.trainer.assistant.domain;

import java.util.List;

public class TrainPlanCourseRatingDetail {
    private Integer calory;
    private String comment;
    private Long completedTs;
    private String courseName;
    private Integer duration;
    /**
     * Read and written through getRated and setRated. Because it is a Boolean, an unknown state is
     * null rather than false.
     */
    private Boolean isRated;
    private String name;
    private List<String> photos;
    private Long planCourseId;
    private Integer rateLevel;
    private Long ratedTs;
    private List<String> tags;
    private Long traineeId;
    private String traineeName;
    private String traineePhoto;
    private String trainerName;
    private String trainerPhoto;
    private Double trainingStrength;
    private String trialContent;

    public Integer getCalory() {
        return this.calory;
    }

    public String getComment() {
        return this.comment;
    }

    public Long getCompletedTs() {
        return this.completedTs;
    }

    public String getCourseName() {
        return this.courseName;
    }

    public Integer getDuration() {
        return this.duration;
    }

    public String getName() {
        return this.name;
    }

    /**
     * Returns the stored list itself, not a copy, or null if none was set.
     */
    public List<String> getPhotos() {
        return this.photos;
    }

    public Long getPlanCourseId() {
        return this.planCourseId;
    }

    /**
     * Returns 0 when no level is set, so a missing rating reads the same as a stored 0.
     */
    public Integer getRateLevel() {
        return this.rateLevel == null ? Integer.valueOf(0) : this.rateLevel;
    }

    public Boolean getRated() {
        return this.isRated;
    }

    public Long getRatedTs() {
        return this.ratedTs;
    }

    /**
     * Like getPhotos, returns the shared list, or null if none was set.
     */
    public List<String> getTags() {
        return this.tags;
    }

    public Long getTraineeId() {
        return this.traineeId;
    }

    public String getTraineeName() {
        return this.traineeName;
    }

    public String getTraineePhoto() {
        return this.traineePhoto;
    }

    public String getTrainerName() {
        return this.trainerName;
    }

    public String getTrainerPhoto() {
        return this.trainerPhoto;
    }

    public Double getTrainingStrength() {
        return this.trainingStrength;
    }

    public String getTrialContent() {
        return this.trialContent;
    }

    public void setCalory(Integer calory) {
        this.calory = calory;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setCompletedTs(Long completedTs) {
        this.completedTs = completedTs;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public void setDuration(Integer duration) {
        this.duration = duration;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Keeps a reference to the caller's list, so later changes to that list show through
     * getPhotos.
     */
    public void setPhotos(List<String> photos) {
        this.photos = photos;
    }

    public void setPlanCourseId(Long planCourseId) {
        this.planCourseId = planCourseId;
    }

    public void setRateLevel(Integer rateLevel) {
        this.rateLevel = rateLevel;
    }

    public void setRated(Boolean isRated) {
        this.isRated = isRated;
    }

    public void setRatedTs(Long ratedTs) {
        this.ratedTs = ratedTs;
    }

    /**
     * Stores the given list as is, like setPhotos, so the caller and this object share it.
     */
    public void setTags(List<String> tags) {
        this.tags = tags;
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

    public void setTrainerName(String trainerName) {
        this.trainerName = trainerName;
    }

    public void setTrainerPhoto(String trainerPhoto) {
        this.trainerPhoto = trainerPhoto;
    }

    public void setTrainingStrength(Double trainingStrength) {
        this.trainingStrength = trainingStrength;
    }

    public void setTrialContent(String trialContent) {
        this.trialContent = trialContent;
    }
}
