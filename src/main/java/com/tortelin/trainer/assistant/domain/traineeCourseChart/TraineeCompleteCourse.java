/*
 * Holds one row of course-completion figures that ties together a trainee, a trainer and a course,
 * with their names, phones and photos. The count getters turn an unset value into 0, except
 * getTotalCount. getReminderCount derives the remaining courses from the total and completed
 * counts. TraineeCourseChart keeps its three lists as objects of this type and passes them through
 * a Parcel.
 */
package com.tortelin.trainer.assistant.domain.traineeCourseChart;

import androidx.annotation.NonNull;

public class TraineeCompleteCourse implements Comparable<TraineeCompleteCourse> {
    /**
     * Can be null after deserialization or a setter call. getCompleteCount reports null as 0, so
     * arithmetic on the getter is free of unboxing errors.
     */
    private Integer completeCount;
    private Long courseId;
    private String courseName;
    private Integer monthCompleteCount;
    private String photo;
    private Integer relationType;
    /**
     * Unlike the other counts, this one has no null default in its getter. getReminderCount
     * unboxes it directly, so it throws NullPointerException while totalCount is unset.
     */
    private Integer totalCount;
    private Long traineeId;
    private String traineeName;
    private String traineePhone;
    private String traineePhoto;
    private Long trainerId;
    private String trainerName;
    private String trainerPhone;
    private String trainerPhoto;
    private Integer trainerSex;

    public Integer getCompleteCount() {
        return this.completeCount == null ? 0 : this.completeCount;
    }

    public Long getCourseId() {
        return this.courseId;
    }

    public String getCourseName() {
        return this.courseName;
    }

    public Integer getMonthCompleteCount() {
        return this.monthCompleteCount == null ? 0 : this.monthCompleteCount;
    }

    public String getPhoto() {
        return this.photo;
    }

    public Integer getRelationType() {
        return this.relationType == null ? 0 : this.relationType;
    }

    /**
     * Subtracts the completed count from the total. For example, total 12 and complete 5 gives 7,
     * and total 12 with complete null gives 12, because getCompleteCount maps null to 0.
     */
    public Integer getReminderCount() {
        return this.getTotalCount() - this.getCompleteCount();
    }

    public Integer getTotalCount() {
        return this.totalCount;
    }

    public Long getTraineeId() {
        return this.traineeId;
    }

    public String getTraineeName() {
        return this.traineeName;
    }

    public String getTraineePhone() {
        return this.traineePhone;
    }

    public String getTraineePhoto() {
        return this.traineePhoto;
    }

    public Long getTrainerId() {
        return this.trainerId;
    }

    public String getTrainerName() {
        return this.trainerName;
    }

    public String getTrainerPhone() {
        return this.trainerPhone;
    }

    public String getTrainerPhoto() {
        return this.trainerPhoto;
    }

    public Integer getTrainerSex() {
        return this.trainerSex;
    }

    public void setCompleteCount(Integer completeCount) {
        this.completeCount = completeCount;
    }

    public void setCourseId(Long courseId) {
        this.courseId = courseId;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public void setMonthCompleteCount(Integer monthCompleteCount) {
        this.monthCompleteCount = monthCompleteCount;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public void setRelationType(Integer relationType) {
        this.relationType = relationType;
    }

    public void setTotalCount(Integer totalCount) {
        this.totalCount = totalCount;
    }

    public void setTraineeId(Long traineeId) {
        this.traineeId = traineeId;
    }

    public void setTraineeName(String traineeName) {
        this.traineeName = traineeName;
    }

    public void setTraineePhone(String traineePhone) {
        this.traineePhone = traineePhone;
    }

    public void setTraineePhoto(String traineePhoto) {
        this.traineePhoto = traineePhoto;
    }

    public void setTrainerId(Long trainerId) {
        this.trainerId = trainerId;
    }

    public void setTrainerName(String trainerName) {
        this.trainerName = trainerName;
    }

    public void setTrainerPhone(String trainerPhone) {
        this.trainerPhone = trainerPhone;
    }

    public void setTrainerPhoto(String trainerPhoto) {
        this.trainerPhoto = trainerPhoto;
    }

    public void setTrainerSex(Integer trainerSex) {
        this.trainerSex = trainerSex;
    }

    /**
     * Reports every pair as equal for any argument. A stable sort such as Collections.sort
     * therefore keeps the list in its incoming order.
     */
    @Override
    public int compareTo(@NonNull TraineeCompleteCourse traineeCompleteCourse) {
        return 0;
    }
}
