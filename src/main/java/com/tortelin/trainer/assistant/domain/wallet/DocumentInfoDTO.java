/*
 * Holder for an identity document: its number, the name on it, the start and end of its validity
 * period, and the locations of its front and back photos. All six fields are strings that are set
 * and read directly, with no parsing, defaults or checks. The validity times therefore keep
 * whatever text format the sender used, and any field may be null.
 */
package com.tortelin.trainer.assistant.domain.wallet;

/**
 * 证件信息
 */
public class DocumentInfoDTO {
    // 证件号
    private String documentNo;
    // 证件姓名
    private String documentName;
    // 证件有效期开始时间
    private String documentLimitStartTime;
    // 证件有效期结束时间
    private String documentLimitEndTime;
    // 证件正面照片地址
    private String documentFrontUrl;
    // 证件反面照片地址
    private String documentReverseUrl;

    public String getDocumentFrontUrl() {
        // Returns the stored location text as given; nothing here loads or checks the image.
        return documentFrontUrl;
    }

    public String getDocumentLimitEndTime() {
        return documentLimitEndTime;
    }

    public String getDocumentLimitStartTime() {
        return documentLimitStartTime;
    }

    public String getDocumentName() {
        return documentName;
    }

    public String getDocumentNo() {
        return documentNo;
    }

    public String getDocumentReverseUrl() {
        return documentReverseUrl;
    }

    public void setDocumentFrontUrl(String documentFrontUrl) {
        this.documentFrontUrl = documentFrontUrl;
    }

    public void setDocumentLimitEndTime(String documentLimitEndTime) {
        this.documentLimitEndTime = documentLimitEndTime;
    }

    public void setDocumentLimitStartTime(String documentLimitStartTime) {
        this.documentLimitStartTime = documentLimitStartTime;
    }

    public void setDocumentName(String documentName) {
        this.documentName = documentName;
    }

    public void setDocumentNo(String documentNo) {
        this.documentNo = documentNo;
    }

    public void setDocumentReverseUrl(String documentReverseUrl) {
        this.documentReverseUrl = documentReverseUrl;
    }
}
