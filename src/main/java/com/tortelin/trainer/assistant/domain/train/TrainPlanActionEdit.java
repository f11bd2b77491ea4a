/*
 * Holds the editable settings of one plan action as a mutable bean: apparatus, count, groups, keep
 * time and its unit, maxNumber, rest time, weight and its unit, the addOrSub flag and a list of
 * sub-actions. Callers fill it through the setters and read it back through the getters, and no
 * method checks or links the fields.
 */
package com.tortelin.trainer.assistant.domain.train;

import java.util.List;

public class TrainPlanActionEdit {

    /**
     * Every field is a boxed type, so each starts as null and can stay null to mean not set, where
     * an int or double would default to zero.
     */
    private Boolean addOrSub;
    private String apparatus;
    private Integer count;
    private Integer groups;
    private Integer keepTime;
    private String keepTimeUnit;
    private Integer maxNumber;
    private Integer restTime;
    /**
     * Package-private, unlike the other fields, so code in the same package can read or replace it
     * without the accessors.
     */
    List<CompositedActionSubAction> subActions;
    private Double weight;
    private String weightUnit;

    public TrainPlanActionEdit() {
    }

    public Boolean getAddOrSub() {
        return addOrSub;
    }

    public String getApparatus() {
        return apparatus;
    }

    public Integer getCount() {
        return count;
    }

    public Integer getGroups() {
        return groups;
    }

    public Integer getKeepTime() {
        return keepTime;
    }

    public String getKeepTimeUnit() {
        return keepTimeUnit;
    }

    public Integer getMaxNumber() {
        return maxNumber;
    }

    public Integer getRestTime() {
        return restTime;
    }

    public List<CompositedActionSubAction> getSubActions() {
        return subActions;
    }

    public Double getWeight() {
        return weight;
    }

    public String getWeightUnit() {
        return weightUnit;
    }

    public void setAddOrSub(Boolean addOrSub) {
        this.addOrSub = addOrSub;
    }

    public void setApparatus(String apparatus) {
        this.apparatus = apparatus;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public void setGroups(Integer groups) {
        this.groups = groups;
    }

    public void setKeepTime(Integer keepTime) {
        this.keepTime = keepTime;
    }

    public void setKeepTimeUnit(String keepTimeUnit) {
        this.keepTimeUnit = keepTimeUnit;
    }

    public void setMaxNumber(Integer maxNumber) {
        this.maxNumber = maxNumber;
    }

    public void setRestTime(Integer restTime) {
        this.restTime = restTime;
    }

    /**
     * Stores the caller's list reference itself, so later changes to that list show through
     * getSubActions.
     */
    public void setSubActions(List<CompositedActionSubAction> subActions) {
        this.subActions = subActions;
    }

    public void setWeight(Double weight) {
        this.weight = weight;
    }

    public void setWeightUnit(String weightUnit) {
        this.weightUnit = weightUnit;
    }
}
