/*
 * Summary of course contract usage: received, refunded, paid and unreceived totals, an overall
 * amount and count, and the CourseContractUseItemVO lines. Four money getters turn null into 0.0
 * and pass it through Utils.getDecimal with 2. getTotalAmount, getTotalCount and getItemList
 * return the stored values unchanged, so they may be null.
 */
package com.tortelin.trainer.assistant.domain.wallet;

import com.tortelin.trainer.assistant.utils.Utils;

import java.util.List;

/**
 * 课程合同使用项，相关数据VO
 */
public class CourseContractUseVO {
    // 实际回收款合计
    private Double receivedAmount;
    // 实际退款金额合计
    private Double refundAmount;
    // 总金额
    private Double totalAmount;
    // 支付金额
    private Double payAmount;
    // 总数
    private Double totalCount;
    // 未回收金额
    private Double unReceivedAmount;
    // 使用明细项
    private List<CourseContractUseItemVO> itemList;

    public List<CourseContractUseItemVO> getItemList() {
        // No default list is created, so this returns null until setItemList has been called with
        // a list.
        return itemList;
    }

    public Double getPayAmount() {
        return Utils.getDecimal(2, payAmount == null ? 0.0d : payAmount);
    }

    public Double getReceivedAmount() {
        return Utils.getDecimal(2, receivedAmount == null ? 0.0d : receivedAmount);
    }

    public Double getRefundAmount() {
        return Utils.getDecimal(2, refundAmount == null ? 0.0d : refundAmount);
    }

    public Double getTotalAmount() {
        // Unlike the other money getters, this one applies neither the 0.0 default nor
        // Utils.getDecimal, so callers must handle null themselves.
        return totalAmount;
    }

    public Double getTotalCount() {
        return totalCount;
    }

    public Double getUnReceivedAmount() {
        return Utils.getDecimal(2, unReceivedAmount == null ? 0.0d : unReceivedAmount);
    }

    public void setItemList(List<CourseContractUseItemVO> itemList) {
        this.itemList = itemList;
    }

    public void setPayAmount(Double payAmount) {
        this.payAmount = payAmount;
    }

    public void setReceivedAmount(Double receivedAmount) {
        this.receivedAmount = receivedAmount;
    }

    public void setRefundAmount(Double refundAmount) {
        this.refundAmount = refundAmount;
    }

    public void setTotalAmount(Double totalAmount) {
        this.totalAmount = totalAmount;
    }

    public void setTotalCount(Double totalCount) {
        this.totalCount = totalCount;
    }

    public void setUnReceivedAmount(Double unReceivedAmount) {
        this.unReceivedAmount = unReceivedAmount;
    }
}
