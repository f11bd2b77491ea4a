/*
 * Holds the values recorded for one action: group count, weight with its unit, repetition count,
 * rest time, apparatus, and a hold time with its unit. Every field is a boxed number or a string
 * with plain accessors, so any of them can be null when it was not recorded. Callers must check
 * for null before unboxing.
 */
package com.tortelin.trainer.assistant.domain.train;

public class TraineeActionHistory {
    private Long id;
    private Long actionId;

    private Integer groupCount;

    /**
     * The weight unit is stored apart from actualWeight as free text, so the number and the unit
     * have to be read together to mean anything.
     */
    private String actualWeightUnit;
    private Double actualWeight;

    private Integer actualCount;

    private Integer actualRestTime;

    private String actualApparatus;
    /**
     * A whole-number hold duration, paired with actualKeepTimeUnit in the same way that
     * actualWeight is paired with its unit.
     */
    private Integer actualKeepTime;
    private String actualKeepTimeUnit;

    public Long getActionId() {
        return actionId;
    }

    public String getActualApparatus() {
        return actualApparatus;
    }

    public Integer getActualCount() {
        return actualCount;
    }

    public Integer getActualKeepTime() {
        return actualKeepTime;
    }

    public String getActualKeepTimeUnit() {
        return actualKeepTimeUnit;
    }

    public Integer getActualRestTime() {
        return actualRestTime;
    }

    /**
     * Returns null when no weight was set, and assigning that result to a double without a check
     * throws NullPointerException.
     */
    public Double getActualWeight() {
        return actualWeight;
    }

    public String getActualWeightUnit() {
        return actualWeightUnit;
    }

    public Integer getGroupCount() {
        return groupCount;
    }

    public Long getId() {
        return id;
    }

    public void setActionId(Long actionId) {
        this.actionId = actionId;
    }

    public void setActualApparatus(String actualApparatus) {
        this.actualApparatus = actualApparatus;
    }

    public void setActualCount(Integer actualCount) {
        this.actualCount = actualCount;
    }

    public void setActualKeepTime(Integer actualKeepTime) {
        this.actualKeepTime = actualKeepTime;
    }

    public void setActualKeepTimeUnit(String actualKeepTimeUnit) {
        this.actualKeepTimeUnit = actualKeepTimeUnit;
    }

    public void setActualRestTime(Integer actualRestTime) {
        this.actualRestTime = actualRestTime;
    }

    public void setActualWeight(Double actualWeight) {
        this.actualWeight = actualWeight;
    }

    public void setActualWeightUnit(String actualWeightUnit) {
        this.actualWeightUnit = actualWeightUnit;
    }

    public void setGroupCount(Integer groupCount) {
        this.groupCount = groupCount;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
