/*
 * One usage line of a course contract: item type, business and course start times, a count, and
 * the signed, recovered and refunded amounts. Each amount getter turns a missing value into 0.0
 * and passes it through Utils.getDecimal with 2. The refund reason getter turns a missing value
 * into "--", so display code needs no null checks for those four values.
 */
package com.tortelin.trainer.assistant.domain.wallet;

import com.tortelin.trainer.assistant.utils.Utils;

public class CourseContractUseItemVO {
    // 计费项类型
    private Long itemType;
    // 业务时间
    private String bizTime;
    // 课程开始时间
    private String courseStartTime;
    // 使用数
    private Double number;
    // 实际回收款
    private Double recoveryAmount;
    // 实际退款金额
    private Double refundAmount;
    // 退款原因
    private String refundReason;
    // 签单金额
    private Double signAmount;

    public String getBizTime() {
        return bizTime;
    }

    public String getCourseStartTime() {
        return courseStartTime;
    }

    public Long getItemType() {
        return itemType;
    }

    public Double getNumber() {
        return number;
    }

    public Double getRecoveryAmount() {
        // Null becomes 0.0 before the call, so Utils.getDecimal never gets null from here; the
        // refund and sign amount getters follow the same pattern.
        return Utils.getDecimal(2, recoveryAmount == null ? 0.0d : recoveryAmount);
    }

    public Double getRefundAmount() {
        return Utils.getDecimal(2, refundAmount == null ? 0.0d : refundAmount);
    }

    public String getRefundReason() {
        // A null reason reads as "--", while an empty string is returned unchanged.
        return refundReason == null ? "--" : refundReason;
    }

    public Double getSignAmount() {
        return Utils.getDecimal(2, signAmount == null ? 0.0d : signAmount);
    }

    public void setBizTime(String bizTime) {
        this.bizTime = bizTime;
    }

    public void setCourseStartTime(String courseStartTime) {
        this.courseStartTime = courseStartTime;
    }

    public void setItemType(Long itemType) {
        this.itemType = itemType;
    }

    public void setNumber(Double number) {
        this.number = number;
    }

    public void setRecoveryAmount(Double recoveryAmount) {
        this.recoveryAmount = recoveryAmount;
    }

    public void setRefundAmount(Double refundAmount) {
        this.refundAmount = refundAmount;
    }

    public void setRefundReason(String refundReason) {
        this.refundReason = refundReason;
    }

    public void setSignAmount(Double signAmount) {
        this.signAmount = signAmount;
    }
}
