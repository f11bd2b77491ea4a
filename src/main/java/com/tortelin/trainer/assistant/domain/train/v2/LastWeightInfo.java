/*
 * Holds the last recorded weight data for one action: overall and per-side weights, a unit and two
 * Integer counters. Every field is a boxed type, so null can mean a value was never supplied.
 */
package com.tortelin.trainer.assistant.domain.train.v2;

public class LastWeightInfo {
    /**
     * A Long rather than a long, so a missing id reads as null instead of 0.
     */
    private Long actionId;
    private Integer countForMaxWeight;
    /**
     * Per-side weights are separate from the combined weight, and nothing here keeps them
     * consistent with each other.
     */
    private Double leftWeight;
    private Double rightWeight;
    private Integer timeForMaxWeight;
    /**
     * Callers that unbox this to a double get a NullPointerException when it is unset.
     */
    private Double weight;
    /**
     * The unit is free text and is not applied to the numbers here.
     */
    private String weightUnit;

    public Long getActionId() {
        return actionId;
    }

    public Integer getCountForMaxWeight() {
        return countForMaxWeight;
    }

    public Double getLeftWeight() {
        return leftWeight;
    }

    public Double getRightWeight() {
        return rightWeight;
    }

    public Integer getTimeForMaxWeight() {
        return timeForMaxWeight;
    }

    public Double getWeight() {
        return weight;
    }

    public String getWeightUnit() {
        return weightUnit;
    }

    public void setActionId(Long actionId) {
        this.actionId = actionId;
    }

    public void setCountForMaxWeight(Integer countForMaxWeight) {
        this.countForMaxWeight = countForMaxWeight;
    }

    public void setLeftWeight(Double leftWeight) {
        this.leftWeight = leftWeight;
    }

    public void setRightWeight(Double rightWeight) {
        this.rightWeight = rightWeight;
    }

    public void setTimeForMaxWeight(Integer timeForMaxWeight) {
        this.timeForMaxWeight = timeForMaxWeight;
    }

    public void setWeight(Double weight) {
        this.weight = weight;
    }

    public void setWeightUnit(String weightUnit) {
        this.weightUnit = weightUnit;
    }
}
