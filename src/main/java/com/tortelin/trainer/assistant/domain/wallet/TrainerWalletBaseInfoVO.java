/*
 * Wallet summary for a trainer: the balance, a not-yet-recorded list, the month to start queries
 * from, a title and description for the record section, and the id and in-progress flag of a
 * withdrawal. All values are set by the caller and read back as stored, except the balance, which
 * is brought to two decimals on each read.
 */
package com.tortelin.trainer.assistant.domain.wallet;

import java.math.BigDecimal;

/**
 * 教练钱包基本信息
 */
public class TrainerWalletBaseInfoVO {
    // 钱包余额
    private BigDecimal balance = BigDecimal.ZERO;
    // 钱包未入账列表
    private TrainerWalletNotRecordedListVO notRecordedList;
    // 开始查询年，月份
    private String queryStartMonth;
    // 流水记录title
    private String recordTitle;
    // 流水记录描述
    private String recordDesc;
    // 钱包提现id
    private Long walletExtractId;
    // 是否正在提现
    private boolean processingExtract = false;

    public BigDecimal getBalance() {
        // setScale returns a new value and leaves the field unchanged; with ROUND_HALF_UP, 12.345
        // reads as 12.35 and 12.344 as 12.34. The field starts at ZERO, so setBalance must not
        // receive null, because this call would then throw.
        return balance.setScale(2, BigDecimal.ROUND_HALF_UP);
    }

    public TrainerWalletNotRecordedListVO getNotRecordedList() {
        return notRecordedList;
    }

    public String getQueryStartMonth() {
        return queryStartMonth;
    }

    public String getRecordDesc() {
        return recordDesc;
    }

    public String getRecordTitle() {
        return recordTitle;
    }

    public Long getWalletExtractId() {
        return walletExtractId;
    }

    public boolean isProcessingExtract() {
        return processingExtract;
    }

    public void setBalance(BigDecimal balance) {
        this.balance = balance;
    }

    public void setNotRecordedList(TrainerWalletNotRecordedListVO notRecordedList) {
        this.notRecordedList = notRecordedList;
    }

    public void setProcessingExtract(boolean processingExtract) {
        this.processingExtract = processingExtract;
    }

    public void setQueryStartMonth(String queryStartMonth) {
        this.queryStartMonth = queryStartMonth;
    }

    public void setRecordDesc(String recordDesc) {
        this.recordDesc = recordDesc;
    }

    public void setRecordTitle(String recordTitle) {
        this.recordTitle = recordTitle;
    }

    public void setWalletExtractId(Long walletExtractId) {
        this.walletExtractId = walletExtractId;
    }
}
