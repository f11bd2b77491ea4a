/*
 * Plain holder for one progress item: a value, a total value, a description and a unit. All four
 * are set through the constructor or setters and are returned unchanged.
 */
package com.tortelin.trainer.assistant.domain.periodic_service;

/**
 * 身体形态进步子项
 */
public class BodyProgress {
    /**
     * These are boxed Doubles, so val and totalVal may be null, and callers that compare or divide
     * them must check first.
     */
    Double val;
    Double totalVal;
    String desc;
    String unit;

    public BodyProgress(Double val, Double totalVal, String desc, String unit) {
        this.val = val;
        this.totalVal = totalVal;
        this.desc = desc;
        this.unit = unit;
    }

    public String getDesc() {
        return desc;
    }

    public Double getTotalVal() {
        return totalVal;
    }

    public String getUnit() {
        return unit;
    }

    public Double getVal() {
        return val;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setTotalVal(Double totalVal) {
        this.totalVal = totalVal;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setVal(Double val) {
        this.val = val;
    }
}
