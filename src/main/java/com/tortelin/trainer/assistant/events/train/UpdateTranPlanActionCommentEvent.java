/*
 * Carries a TrainPlanAction and an int type. Both constructors set the action, but only the
 * two-argument constructor sets the type.
 */
package com.tortelin.trainer.assistant.events.train;

import com.tortelin.trainer.assistant.domain.train.TrainPlanAction;

public class UpdateTranPlanActionCommentEvent {

    public UpdateTranPlanActionCommentEvent(TrainPlanAction trainPlanAction){
        this.trainPlanAction = trainPlanAction;
    }
    public UpdateTranPlanActionCommentEvent(TrainPlanAction trainPlanAction, int type){
        this.trainPlanAction = trainPlanAction;
        this.type = type;
    }
    TrainPlanAction trainPlanAction;

    /**
     * Stays 0 under the single-argument constructor, so a receiver cannot tell that case apart
     * from an explicit type of 0.
     */
    int type;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public TrainPlanAction getTrainPlanAction() {
        return trainPlanAction;
    }

    public void setTrainPlanAction(TrainPlanAction trainPlanAction) {
        this.trainPlanAction = trainPlanAction;
    }
}
