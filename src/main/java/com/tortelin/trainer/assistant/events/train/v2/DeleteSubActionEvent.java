/*
 * Pairs a TrainPlanAction reference with an int sub-action index, both set in the constructor and
 * changeable through setters. The action is held by reference, so a receiver works on the same
 * object the sender passed.
 */
package com.tortelin.trainer.assistant.events.train.v2;

import com.tortelin.trainer.assistant.domain.train.TrainPlanAction;

/**
 * Desc 删除 动作中 指定下标的 子动作 的事件
 */

public class DeleteSubActionEvent {
    TrainPlanAction trainPlanAction;
    /**
     * Stored as given with no bounds or null check; a receiver must check the index against the
     * action before deleting.
     */
    int subActionIndex;

    public DeleteSubActionEvent(TrainPlanAction trainPlanAction, int subActionIndex) {
        this.trainPlanAction = trainPlanAction;
        this.subActionIndex = subActionIndex;
    }

    public int getSubActionIndex() {
        return subActionIndex;
    }

    public TrainPlanAction getTrainPlanAction() {
        return trainPlanAction;
    }

    public void setSubActionIndex(int subActionIndex) {
        this.subActionIndex = subActionIndex;
    }

    public void setTrainPlanAction(TrainPlanAction trainPlanAction) {
        this.trainPlanAction = trainPlanAction;
    }
}
