/*
 * One withdrawal record: amount, bank head office name, card tail digits, withdrawal number, a
 * status code, and the creation and completion times kept as strings. The amount and status
 * getters replace null with defaults; the other getters return the fields as stored.
 */
package com.tortelin.trainer.assistant.domain.wallet;

import java.math.BigDecimal;

/**
 * 提现记录数据VO
 */
public class TrainerWalletExtractRecordInfoVO {
    // 提现金额
    private BigDecimal amount = BigDecimal.ZERO;
    // 银行总行名称
    private String headOfficeName;
    // 银行卡尾号
    private String bankLastNo;
    // 提现编号
    private String extractNo;
    // 提现状态
    private Integer extractStatus;
    // 创建时间
    private String createDate;
    // 完成时间
    private String completeDate;

    public BigDecimal getAmount() {
        // The field starts at ZERO, and even after setAmount(null) it still reads as ZERO, so
        // callers can do arithmetic on the result directly.
        return amount == null ? BigDecimal.ZERO : amount;
    }

    public String getBankLastNo() {
        return bankLastNo;
    }

    public String getCompleteDate() {
        return completeDate;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getExtractNo() {
        return extractNo;
    }

    public Integer getExtractStatus() {
        // A null status reads as -1, so the result always unboxes to an int and callers comparing
        // status codes see -1 when none was set.
        return extractStatus == null ? -1 : extractStatus;
    }

    public String getHeadOfficeName() {
        return headOfficeName;
    }

    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }

    public void setBankLastNo(String bankLastNo) {
        this.bankLastNo = bankLastNo;
    }

    public void setCompleteDate(String completeDate) {
        this.completeDate = completeDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setExtractNo(String extractNo) {
        this.extractNo = extractNo;
    }

    public void setExtractStatus(Integer extractStatus) {
        this.extractStatus = extractStatus;
    }

    public void setHeadOfficeName(String headOfficeName) {
        this.headOfficeName = headOfficeName;
    }
}
