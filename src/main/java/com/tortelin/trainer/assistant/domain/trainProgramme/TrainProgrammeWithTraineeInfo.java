/*
 * Plain holder for a training programme entry with trainee details such as name, photo, label and
 * creation time. Only getTrainProgramName changes what it returns.
 */
package com.tortelin.trainer.assistant.domain.trainProgramme;

public class TrainProgrammeWithTraineeInfo {
    private Long createTime;
    private String customerLabel, name, photo;
    private Long id;
    private String trainProgramName;
    private Long traineeId;
    /**
     * Defaults to false, but setWxSubcribed accepts null and the getter returns it unchanged, so
     * unboxing it can throw a NullPointerException.
     */
    private Boolean wxSubcribed = false;

    public Long getCreateTime() {
        return createTime;
    }

    public String getCustomerLabel() {
        return customerLabel;
    }

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPhoto() {
        return photo;
    }

    /**
     * Null becomes an empty string so callers can show or compare it without a null check. The
     * other string getters return null as is.
     */
    public String getTrainProgramName() {
        return trainProgramName == null ? "" : trainProgramName;
    }

    public Long getTraineeId() {
        return traineeId;
    }

    public Boolean getWxSubcribed() {
        return wxSubcribed;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public void setCustomerLabel(String customerLabel) {
        this.customerLabel = customerLabel;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public void setTrainProgramName(String trainProgramName) {
        this.trainProgramName = trainProgramName;
    }

    public void setTraineeId(Long traineeId) {
        this.traineeId = traineeId;
    }

    public void setWxSubcribed(Boolean wxSubcribed) {
        this.wxSubcribed = wxSubcribed;
    }
}
