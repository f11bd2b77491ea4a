/*
 * Holds one nullable payment status code, which the getter returns as is, including null.
 */
package com.tortelin.trainer.assistant.domain.trainProgramme.course_plan;

//订单状态返回
public class PayOrderStatus {
    Integer payStatus;

    public Integer getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(Integer payStatus) {
        this.payStatus = payStatus;
    }
}
