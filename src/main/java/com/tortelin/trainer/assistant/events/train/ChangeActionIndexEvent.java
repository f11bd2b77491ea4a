/*
 * Carries the reordered list of TrainPlanAction entries, optionally tagged with the stage they
 * belong to. Handlers read the new order from the list as given.
 */
package com.tortelin.trainer.assistant.events.train;

import com.tortelin.trainer.assistant.domain.train.TrainPlanAction;

import java.util.List;

/**
 * 改变动作顺序
 */
public class ChangeActionIndexEvent {
    /**
     * Defaults to 0 when the one-argument constructor is used, so handlers cannot tell an untagged
     * event from one for stage 0.
     */
    private int stage;
    private List<TrainPlanAction> trainPlanActions;

    /**
     * Keeps the caller's list reference, so reordering that list after posting changes what
     * handlers see.
     */
    public ChangeActionIndexEvent(List<TrainPlanAction> trainPlanActions) {
        this.trainPlanActions = trainPlanActions;
    }

    public int getStage() {
        return stage;
    }

    public List<TrainPlanAction> getTrainPlanActions() {
        return trainPlanActions;
    }

    public void setStage(int stage) {
        this.stage = stage;
    }

    public void setTrainPlanActions(List<TrainPlanAction> trainPlanActions) {
        this.trainPlanActions = trainPlanActions;
    }

    public ChangeActionIndexEvent(List<TrainPlanAction> trainPlanActions, int stage) {
        this.trainPlanActions = trainPlanActions;
        this.stage = stage;
    }
}
