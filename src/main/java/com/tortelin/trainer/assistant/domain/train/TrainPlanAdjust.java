/*
 * Carries a plan adjustment as three nullable values set and read through accessors: an Integer
 * count, adjustValidTime and free-text remarks.
 */
package com.tortelin.trainer.assistant.domain.train;

public class TrainPlanAdjust {

    private Integer adjustCount;
    /**
     * Kept as a String, so no format or range is checked here.
     */
    private String adjustValidTime;
    private String remarks;

    public TrainPlanAdjust() {
    }

    public Integer getAdjustCount() {
        return adjustCount;
    }

    public String getAdjustValidTime() {
        return adjustValidTime;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setAdjustCount(Integer adjustCount) {
        this.adjustCount = adjustCount;
    }

    public void setAdjustValidTime(String adjustValidTime) {
        this.adjustValidTime = adjustValidTime;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }
}
