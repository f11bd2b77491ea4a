package com.tortelin.trainer.assistant.domain.teamChart;

/**
 * A body check of the team report, with its trainee.
 */
public class BodyCheckWithTraineeInfoLight {
    private Long id;//body check id
    private Long traineeId;
    private String name;
    private String photo;
    private Integer sex;
    private Long createTime;
    private boolean wxSubcribed;//已关注公众号
    private String customerLabel;//labels separated by ;

    public BodyCheckWithTraineeInfoLight() {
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

    public Integer getSex() {
        return sex;
    }

    public void setSex(Integer sex) {
        this.sex = sex;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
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
