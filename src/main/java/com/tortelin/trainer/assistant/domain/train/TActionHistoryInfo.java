/*
 * Groups, for one action id, a last count, a last max weight and a pr value, all as nullable boxed
 * numbers with plain accessors. Nothing here computes or checks them, so callers must handle null
 * for each one.
 */
package com.tortelin.trainer.assistant.domain.train;

public class TActionHistoryInfo {
    private Long actionId;
    private Integer lastCount;
    private Double lastMaxWeight;
    private Double pr;

    public Long getActionId() {
        return actionId;
    }

    public Integer getLastCount() {
        return lastCount;
    }

    public Double getLastMaxWeight() {
        return lastMaxWeight;
    }

    public Double getPr() {
        return pr;
    }

    public void setActionId(Long actionId) {
        this.actionId = actionId;
    }

    public void setLastCount(Integer lastCount) {
        this.lastCount = lastCount;
    }

    public void setLastMaxWeight(Double lastMaxWeight) {
        this.lastMaxWeight = lastMaxWeight;
    }

    public void setPr(Double pr) {
        this.pr = pr;
    }
}
