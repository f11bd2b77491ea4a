/*
 * Asks handlers to complete a batch of training groups. The three constructors each fill a
 * different subset of fields: the action alone, the group list alone, or the group list plus an
 * action id. Handlers must check which fields are non-null to know which form they received.
 */
package com.tortelin.trainer.assistant.events.train;

import com.tortelin.trainer.assistant.domain.train.TrainPlanAction;
import com.tortelin.trainer.assistant.domain.train.TrainPlanGroup;

import java.util.List;

/**
 * 批量完成训练组
 */
public class CompleteBatchTrainPlanGroupEvent {
    /**
     * Set only by the single-action constructor or the setter; null for both list-based
     * constructors.
     */
    private TrainPlanAction trainPlanAction;
    private List<TrainPlanGroup> trainPlanGroups;
    /**
     * Kept apart from trainPlanAction, and nothing here keeps the two in step, so after setters
     * run they can name different actions.
     */
    private Long trainPlanActionId;

    public TrainPlanAction getTrainPlanAction() {
        return trainPlanAction;
    }

    public Long getTrainPlanActionId() {
        return trainPlanActionId;
    }

    public List<TrainPlanGroup> getTrainPlanGroups() {
        return trainPlanGroups;
    }

    public void setTrainPlanAction(TrainPlanAction trainPlanAction) {
        this.trainPlanAction = trainPlanAction;
    }

    public void setTrainPlanActionId(Long trainPlanActionId) {
        this.trainPlanActionId = trainPlanActionId;
    }

    public void setTrainPlanGroups(List<TrainPlanGroup> trainPlanGroups) {
        this.trainPlanGroups = trainPlanGroups;
    }

    /**
     * Leaves trainPlanGroups and trainPlanActionId null, so a handler has to reach the groups
     * through the action.
     */
    public CompleteBatchTrainPlanGroupEvent(TrainPlanAction trainPlanAction) {
        this.trainPlanAction = trainPlanAction;
    }

    /**
     * Leaves both trainPlanAction and trainPlanActionId null.
     */
    public CompleteBatchTrainPlanGroupEvent(List<TrainPlanGroup> trainPlanGroups) {
        this.trainPlanGroups = trainPlanGroups;
    }

    /**
     * Leaves trainPlanAction null even though an action id is supplied.
     */
    public CompleteBatchTrainPlanGroupEvent(List<TrainPlanGroup> trainPlanGroups, Long trainPlanActionId) {
        this.trainPlanGroups = trainPlanGroups;
        this.trainPlanActionId = trainPlanActionId;
    }
}
