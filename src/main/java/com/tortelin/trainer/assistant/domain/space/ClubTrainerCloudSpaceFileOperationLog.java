/*
 * Records one operation on a cloud-space file. It stores the club and file ids, the file name, the
 * log id, an operation type code, the creation time, the operator's id, name and photo, and
 * remarks. The class only holds data, with a getter and setter for each field and no defaults or
 * checks.
 */
package com.tortelin.trainer.assistant.domain.space;

public class ClubTrainerCloudSpaceFileOperationLog {
    /**
     * Every field is a boxed or reference type, so a value that was never set reads as null rather
     * than 0.
     */
    private Long clubId;
    private Long createTime;
    private Long fileId;
    private String fileName;
    private Long id;
    /**
     * This is an integer code whose mapping to operations is not defined here. Callers must handle
     * null.
     */
    private Integer operationType;
    private Long operatorId;
    private String operatorName;
    private String operatorPhoto;
    private String remarks;

    public Long getClubId() {
        return clubId;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public Long getFileId() {
        return fileId;
    }

    public String getFileName() {
        return fileName;
    }

    public Long getId() {
        return id;
    }

    public Integer getOperationType() {
        return operationType;
    }

    public Long getOperatorId() {
        return operatorId;
    }

    public String getOperatorName() {
        return operatorName;
    }

    public String getOperatorPhoto() {
        return operatorPhoto;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setClubId(Long clubId) {
        this.clubId = clubId;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public void setFileId(Long fileId) {
        this.fileId = fileId;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setOperationType(Integer operationType) {
        this.operationType = operationType;
    }

    public void setOperatorId(Long operatorId) {
        this.operatorId = operatorId;
    }

    public void setOperatorName(String operatorName) {
        this.operatorName = operatorName;
    }

    public void setOperatorPhoto(String operatorPhoto) {
        this.operatorPhoto = operatorPhoto;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }
}
