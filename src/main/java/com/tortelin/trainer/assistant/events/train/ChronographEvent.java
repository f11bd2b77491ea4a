/*
 * Reports a seconds count, optionally together with the action and group it applies to, so timer
 * displays can update. The three-argument constructor ties the count to a specific group. The
 * one-argument form sends the count alone.
 */
package com.tortelin.trainer.assistant.events.train;

import com.tortelin.trainer.assistant.domain.train.TrainPlanAction;
import com.tortelin.trainer.assistant.domain.train.TrainPlanGroup;

/**
 * 计时事件
 */

public class ChronographEvent {
    /**
     * Plain int with no range check, so negative or zero counts pass through unchanged.
     */
    private int secs;
    private TrainPlanAction trainPlanAction;
    private TrainPlanGroup trainPlanGroup;

    public ChronographEvent(int secs, TrainPlanAction trainPlanAction, TrainPlanGroup trainPlanGroup) {
        this.secs = secs;
        this.trainPlanAction = trainPlanAction;
        this.trainPlanGroup = trainPlanGroup;
    }

    public int getSecs() {
        return secs;
    }

    public TrainPlanAction getTrainPlanAction() {
        return trainPlanAction;
    }

    public TrainPlanGroup getTrainPlanGroup() {
        return trainPlanGroup;
    }

    public void setSecs(int secs) {
        this.secs = secs;
    }

    public void setTrainPlanAction(TrainPlanAction trainPlanAction) {
        this.trainPlanAction = trainPlanAction;
    }

    public void setTrainPlanGroup(TrainPlanGroup trainPlanGroup) {
        this.trainPlanGroup = trainPlanGroup;
    }

    /**
     * Leaves trainPlanAction and trainPlanGroup null, so handlers that receive only a count must
     * not dereference either getter's result.
     */
    public ChronographEvent(int secs) {

        this.secs = secs;
    }
}
