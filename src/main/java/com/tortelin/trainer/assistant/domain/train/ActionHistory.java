/*
 * Mutable bean for one completed exercise record: its groups, completion time, weights, remarks
 * and attached resource URLs. Getters and setters pass fields through unchanged, except two
 * getters that supply defaults so callers need no null checks for the weight unit or the URL list.
 */
package com.tortelin.trainer.assistant.domain.train;

import java.util.ArrayList;
import java.util.List;

public class ActionHistory {
    private List<ActionHistoryGroup> actionGroups;
    private String completeTime;
    private Integer conquestWeight;
    private String actionName;
    private Integer groupCount;
    private Double maxWeight;
    private String maxWeightUnit;
    private String remarks;
    private List<String> resourceUrls;

    public List<ActionHistoryGroup> getActionGroups() {
        return actionGroups;
    }

    public String getActionName() {
        return actionName;
    }

    public String getCompleteTime() {
        return completeTime;
    }

    public Integer getConquestWeight() {
        return conquestWeight;
    }

    public Integer getGroupCount() {
        return groupCount;
    }

    public Double getMaxWeight() {
        return maxWeight;
    }

    public String getMaxWeightUnit() {
        // A null unit reads as "kg", so callers always get a unit string; the stored field itself
        // stays null.
        return maxWeightUnit == null ? "kg" : maxWeightUnit;
    }

    public String getRemarks() {
        return remarks;
    }

    public List<String> getResourceUrls() {
        // The first read with no list set creates and stores an empty list, so later calls return
        // that same list and additions made through it stay in this object.
        if (resourceUrls == null)
            resourceUrls = new ArrayList<>();
        return resourceUrls;
    }

    public void setActionGroups(List<ActionHistoryGroup> actionGroups) {
        this.actionGroups = actionGroups;
    }

    public void setActionName(String actionName) {
        this.actionName = actionName;
    }

    public void setCompleteTime(String completeTime) {
        this.completeTime = completeTime;
    }

    public void setConquestWeight(Integer conquestWeight) {
        this.conquestWeight = conquestWeight;
    }

    public void setGroupCount(Integer groupCount) {
        this.groupCount = groupCount;
    }

    public void setMaxWeight(Double maxWeight) {
        this.maxWeight = maxWeight;
    }

    public void setMaxWeightUnit(String maxWeightUnit) {
        this.maxWeightUnit = maxWeightUnit;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    /**
     * Passing null clears the list; the next getResourceUrls call then creates a fresh empty one.
     */
    public void setResourceUrls(List<String> resourceUrls) {
        this.resourceUrls = resourceUrls;
    }
}
