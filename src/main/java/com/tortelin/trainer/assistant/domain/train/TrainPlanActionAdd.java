/*
 * Carries the inputs for saving one planned action: the action, its stage, per-group targets and,
 * for a composited action, its sub-actions. Every accessor returns or stores the raw field, with
 * no defaults, validation or lazy list creation.
 */
package com.tortelin.trainer.assistant.domain.train;

import java.util.List;

/**
 * 保存动作计划入参实体类
 */
public class TrainPlanActionAdd {

    /**
     * 动作标识
     */
    private Long actionId;

    /**
     * 动作名称
     */
    private String actionName;

    /**
     * 组间序号
     */
    private Integer number;

    /**
     * 组数
     */
    private Integer groupCount;

    /**
     * 计划完成次数
     */
    private Integer doCount;

    /**
     * 计划完成时间
     */
    private Integer doKeepTime;

    /**
     * 完成时间单位
     */
    private String doKeepTimeUnit;

    /**
     * 单组完成后休息时间
     */
    private Integer doRestTime;

    /**
     * 计划重量
     */
    private Double doWeight;

    /**
     * 重量单位
     */
    private String doWeightUnit;

    /**
     * 器械(动作执行器械)
     */
    private String apparatus;

    /**
     * 阶段
     */
    private Integer stage;

    /**
     * 组合子动作信息
     */
    private List<CompositedActionSubAction> subActions;

    public Long getActionId() {
        return actionId;
    }

    public void setActionId(Long actionId) {
        this.actionId = actionId;
    }

    public String getActionName() {
        return actionName;
    }

    public void setActionName(String actionName) {
        this.actionName = actionName;
    }

    public String getApparatus() {
        return apparatus;
    }

    public void setApparatus(String apparatus) {
        this.apparatus = apparatus;
    }

    public Integer getDoCount() {
        return doCount;
    }

    public void setDoCount(Integer doCount) {
        this.doCount = doCount;
    }

    public Integer getDoKeepTime() {
        return doKeepTime;
    }

    public void setDoKeepTime(Integer doKeepTime) {
        this.doKeepTime = doKeepTime;
    }

    /**
     * Returns null when no unit was set; no seconds default is applied here.
     */
    public String getDoKeepTimeUnit() {
        return doKeepTimeUnit;
    }

    public void setDoKeepTimeUnit(String doKeepTimeUnit) {
        this.doKeepTimeUnit = doKeepTimeUnit;
    }

    /**
     * Returns null rather than 0 when no rest time was set.
     */
    public Integer getDoRestTime() {
        return doRestTime;
    }

    public void setDoRestTime(Integer doRestTime) {
        this.doRestTime = doRestTime;
    }

    public Double getDoWeight() {
        return doWeight;
    }

    public void setDoWeight(Double doWeight) {
        this.doWeight = doWeight;
    }

    /**
     * No kg default; a missing unit stays null.
     */
    public String getDoWeightUnit() {
        return doWeightUnit;
    }

    public void setDoWeightUnit(String doWeightUnit) {
        this.doWeightUnit = doWeightUnit;
    }

    public Integer getGroupCount() {
        return groupCount;
    }

    public void setGroupCount(Integer groupCount) {
        this.groupCount = groupCount;
    }

    public Integer getNumber() {
        return number;
    }

    public void setNumber(Integer number) {
        this.number = number;
    }

    /**
     * Returns the raw stage, so 0 or null pass through unchanged.
     */
    public Integer getStage() {
        return stage;
    }

    public void setStage(Integer stage) {
        this.stage = stage;
    }

    /**
     * Null until set, so callers must check before iterating. The setter stores the given list
     * itself, so later changes to that list show here.
     */
    public List<CompositedActionSubAction> getSubActions() {
        return subActions;
    }

    public void setSubActions(List<CompositedActionSubAction> subActions) {
        this.subActions = subActions;
    }
}
