/*
 * Wraps one TrainPlanAction, stored by reference. The constructor sets it, and the setter can
 * replace it, including with null.
 */
package com.tortelin.trainer.assistant.events.train;

import com.tortelin.trainer.assistant.domain.train.TrainPlanAction;

public class TrainingActionRemarkEvent {

    public TrainingActionRemarkEvent(TrainPlanAction trainPlanAction) {
        this.trainPlanAction = trainPlanAction;
    }

    TrainPlanAction trainPlanAction;

    public TrainPlanAction getTrainPlanAction() {
        return trainPlanAction;
    }

    public void setTrainPlanAction(TrainPlanAction trainPlanAction) {
        this.trainPlanAction = trainPlanAction;
    }
}
