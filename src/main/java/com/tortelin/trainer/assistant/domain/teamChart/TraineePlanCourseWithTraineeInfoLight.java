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
    private Long completedTime;
    private boolean wxSubcribed;//已关注公众号
    private String customerLabel;//labels separated by ;

    public TraineePlanCourseWithTraineeInfoLight() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getTraineeId() {
        return traineeId;
    }

    public void setTraineeId(Long traineeId) {
        this.traineeId = traineeId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Long getCompletedTime() {
        return completedTime;
    }

    public void setCompletedTime(Long completedTime) {
        this.completedTime = completedTime;
    }

    public boolean getWxSubcribed() {
        return wxSubcribed;
    }

    public void setWxSubcribed(boolean wxSubcribed) {
        this.wxSubcribed = wxSubcribed;
    }

    public String getCustomerLabel() {
        return customerLabel;
    }

    public void setCustomerLabel(String customerLabel) {
        this.customerLabel = customerLabel;
    }
}
