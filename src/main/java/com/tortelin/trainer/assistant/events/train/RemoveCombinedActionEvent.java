/*
 * Names the TrainPlanAction to remove from its combination; the handler decides how to detach it.
 */
package com.tortelin.trainer.assistant.events.train;

import com.tortelin.trainer.assistant.domain.train.TrainPlanAction;

/**
 * 移除组合动作
 */

public class RemoveCombinedActionEvent {

    TrainPlanAction action;

    public RemoveCombinedActionEvent(TrainPlanAction action) {
        this.action = action;
    }

    public TrainPlanAction getAction() {
        return action;
    }

    public void setAction(TrainPlanAction action) {
        this.action = action;
    }
}
