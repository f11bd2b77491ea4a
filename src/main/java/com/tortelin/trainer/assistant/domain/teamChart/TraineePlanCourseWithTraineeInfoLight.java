/*
 * Joins a completed course of the team report with its trainee's id, name and photo, plus the
 * course name, status code, completion time, subscription flag and label string, all exposed
 * read-only.
 */
package com.tortelin.trainer.assistant.domain.teamChart;

/**
 * A completed course of the team report, with its trainee.
 */
public class TraineePlanCourseWithTraineeInfoLight {
    private Long id;//plan course id
    private Long traineeId;
    private String name;
    private String photo;
    private String courseName;
    private Integer status;//TrainPlanCourseStatus value
    /**
     * Boxed Long, so it is null when no completion time is present.
     */
    private Long completedTime;
    /**
     * Primitive, so an absent value reads as false rather than null.
     */
    private boolean wxSubcribed;//已关注公众号
    private String customerLabel;//labels separated by ;

    public TraineePlanCourseWithTraineeInfoLight() {
    }

    public Long getId() {
        return id;
    }

    public Long getTraineeId() {
        return traineeId;
    }

    public String getName() {
        return name;
    }

    public String getPhoto() {
        return photo;
    }

    public String getCourseName() {
        return courseName;
    }

    public Integer getStatus() {
        return status;
    }

    public Long getCompletedTime() {
        return completedTime;
    }

    public boolean getWxSubcribed() {
        return wxSubcribed;
    }

    public String getCustomerLabel() {
        return customerLabel;
    }
}
