/*
 * Mutable bean for one group within an ActionHistory: apparatus, count, hold time and its unit,
 * rest time, and two weight values. Each accessor passes its field through unchanged, except the
 * weight unit getter, which supplies a default.
 */
package com.tortelin.trainer.assistant.domain.train;

public class ActionHistoryGroup {
    private String doApparatus;
    private Integer doCount;
    private Integer doKeepTime;
    /**
     * This has no default, unlike the weight unit, so getDoKeepTimeUnit can return null.
     */
    private String doKeepTimeUnit;
    private Integer doRestTime;
    private Double doRightWeight;
    private Double doWeight;
    private String doWeightUnit;

    public String getDoApparatus() {
        return doApparatus;
    }

    public Integer getDoCount() {
        return doCount;
    }

    public Integer getDoKeepTime() {
        return doKeepTime;
    }

    public String getDoKeepTimeUnit() {
        return doKeepTimeUnit;
    }

    public Integer getDoRestTime() {
        return doRestTime;
    }

    public Double getDoRightWeight() {
        return doRightWeight;
    }

    public Double getDoWeight() {
        return doWeight;
    }

    public String getDoWeightUnit() {
        // Returns "kg" when no unit was set, the same default as ActionHistory.getMaxWeightUnit;
        // the stored field stays null.
        return doWeightUnit == null ? "kg" : doWeightUnit;
    }

    public void setDoApparatus(String doApparatus) {
        this.doApparatus = doApparatus;
    }

    public void setDoCount(Integer doCount) {
        this.doCount = doCount;
    }

    public void setDoKeepTime(Integer doKeepTime) {
        this.doKeepTime = doKeepTime;
    }

    public void setDoKeepTimeUnit(String doKeepTimeUnit) {
        this.doKeepTimeUnit = doKeepTimeUnit;
    }

    public void setDoRestTime(Integer doRestTime) {
        this.doRestTime = doRestTime;
    }

    public void setDoRightWeight(Double doRightWeight) {
        this.doRightWeight = doRightWeight;
    }

    public void setDoWeight(Double doWeight) {
        this.doWeight = doWeight;
    }

    public void setDoWeightUnit(String doWeightUnit) {
        this.doWeightUnit = doWeightUnit;
    }
}
