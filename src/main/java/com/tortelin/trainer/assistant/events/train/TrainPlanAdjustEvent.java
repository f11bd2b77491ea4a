/*
 * Event carrying one remarks string, stored as given and returned by getRemarks.
 */
package com.tortelin.trainer.assistant.events.train;

public class TrainPlanAdjustEvent {
    private String remarks;

    public TrainPlanAdjustEvent(String remarks) {
        this.remarks = remarks;
    }

    public String getRemarks() {
        return remarks;
    }
}
