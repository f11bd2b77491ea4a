/*
 * Pairs an edited combined TrainPlanAction with a count supplied by the poster, so a handler can
 * compare the action's new state against that number.
 */
package com.tortelin.trainer.assistant.events.train;

import com.tortelin.trainer.assistant.domain.train.TrainPlanAction;

/**
 * 组合动作修改
 */

public class CombineActionEditEvent {


    TrainPlanAction trainPlanAction;
    /**
     * Stored as given; this class never derives, updates or checks it against the action.
     */
    int beforeCount;

    public CombineActionEditEvent(TrainPlanAction trainPlanAction, int beforeCount) {
        this.trainPlanAction = trainPlanAction;
        this.beforeCount = beforeCount;
    }

    public int getBeforeCount() {
        return beforeCount;
    }

    public TrainPlanAction getTrainPlanAction() {
        return trainPlanAction;
    }

    public void setBeforeCount(int beforeCount) {
        this.beforeCount = beforeCount;
    }

    public void setTrainPlanAction(TrainPlanAction trainPlanAction) {
        this.trainPlanAction = trainPlanAction;
    }
}
