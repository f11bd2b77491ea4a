/*
 * Carries the groups of an action together with an optional action id, for a refresh after a batch
 * of groups is completed. Which constructor the poster picks decides whether the id is present.
 */
package com.tortelin.trainer.assistant.events.train;

import com.tortelin.trainer.assistant.domain.train.TrainPlanGroup;

import java.util.List;

/**
 * 训练组完成后刷新
 */

public class BatchCompleteRefreshEvent {

    private List<TrainPlanGroup> trainPlanGroups;
    /**
     * A boxed Long, so it stays null when the one-argument constructor is used, and unboxing it in
     * a handler would then throw NullPointerException.
     */
    private Long trainPlanActionId;

    public Long getTrainPlanActionId() {
        return trainPlanActionId;
    }

    public List<TrainPlanGroup> getTrainPlanGroups() {
        return trainPlanGroups;
    }

    public void setTrainPlanActionId(Long trainPlanActionId) {
        this.trainPlanActionId = trainPlanActionId;
    }

    public void setTrainPlanGroups(List<TrainPlanGroup> trainPlanGroups) {
        this.trainPlanGroups = trainPlanGroups;
    }

    /**
     * Leaves trainPlanActionId null; use the two-argument form when the handler needs to know
     * which action the groups belong to.
     */
    public BatchCompleteRefreshEvent(List<TrainPlanGroup> trainPlanGroups) {
        this.trainPlanGroups = trainPlanGroups;


    }

    public BatchCompleteRefreshEvent(List<TrainPlanGroup> trainPlanGroups, Long trainPlanActionId) {
        this.trainPlanGroups = trainPlanGroups;
        this.trainPlanActionId = trainPlanActionId;
    }
}
