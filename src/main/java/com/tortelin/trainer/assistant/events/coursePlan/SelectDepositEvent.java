/*
 * Event carrying one quotation id as a boxed Long, which may be null.
 */
package com.tortelin.trainer.assistant.events.coursePlan;

public class SelectDepositEvent {
    private Long quotationId;

    public SelectDepositEvent(Long quotationId) {
        this.quotationId = quotationId;
    }

    public Long getQuotationId() {
        return quotationId;
    }
}
