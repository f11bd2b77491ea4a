/*
 * Holds one notification: its club, text, creation time, target object and that object's status,
 * read flag, trainee details, contract number and type. Several getters replace a missing value
 * with a default, so callers get a usable value even when the source left the field out. The
 * remaining getters return the raw field, null included.
 */
package com.tortelin.trainer.assistant.domain.notification;

import com.tortelin.trainer.assistant.enums.ApproveStatus;
import com.tortelin.trainer.assistant.enums.NotificationType;

public class NotificationDetail {
    private Long clubId;
    private String content;
    private Long createTime;
    private Long id;
    private Long objectId;
    private Integer objectStatus;
    private Boolean read;
    private Long traineeId;
    private String traineeName;
    private String traineePhoto;
    private String trainingContractNo;
    private Integer type;
    /**
     * Kept separately from type; nothing in this class keeps the two in step.
     */
    private String typeStr;

    public Long getClubId() {
        // Returns 0L instead of null when no club id was set.
        return clubId == null ? 0L : clubId;
    }

    public String getContent() {
        return content;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public Long getId() {
        return id;
    }

    public Long getObjectId() {
        return objectId;
    }

    public Integer getObjectStatus() {
        // Falls back to the value of ApproveStatus.PENDING_APPROVED when unset, so a notification
        // without an object status is treated as pending.
        return objectStatus == null ? ApproveStatus.PENDING_APPROVED.value() : objectStatus;
    }

    public Boolean getRead() {
        // An unset read flag counts as unread, so null returns false.
        return read == null ? false : read;
    }

    public Long getTraineeId() {
        return traineeId;
    }

    public String getTraineeName() {
        return traineeName;
    }

    public String getTraineePhoto() {
        return traineePhoto;
    }

    public String getTrainingContractNo() {
        return trainingContractNo;
    }

    public Integer getType() {
        // Falls back to the value of NotificationType.NEW_CUSTOMER_FOLLOWED when unset; the stored
        // typeStr is not consulted.
        return type == null ? NotificationType.NEW_CUSTOMER_FOLLOWED.value() : type;
    }

    public String getTypeStr() {
        return typeStr;
    }

    public void setClubId(Long clubId) {
        this.clubId = clubId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setObjectId(Long objectId) {
        this.objectId = objectId;
    }

    public void setObjectStatus(Integer objectStatus) {
        this.objectStatus = objectStatus;
    }

    public void setRead(Boolean read) {
        this.read = read;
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

    public void setTrainingContractNo(String trainingContractNo) {
        this.trainingContractNo = trainingContractNo;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public void setTypeStr(String typeStr) {
        this.typeStr = typeStr;
    }
}
