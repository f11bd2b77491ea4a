/*
 * Wraps one TrainPlanAction. The constructor stores it, and the setter can replace it, including
 * with null.
 */
package com.tortelin.trainer.assistant.events.train;

import com.tortelin.trainer.assistant.domain.train.TrainPlanAction;

public class TrainingActionDeleteEvent {
    public TrainingActionDeleteEvent(TrainPlanAction trainPlanAction){
        this.trainPlanAction = trainPlanAction;
    }

    /**
     * The constructor and the setter are the only ways to set this value.
     */
    private TrainPlanAction trainPlanAction;

    public TrainPlanAction getTrainPlanAction() {
        return trainPlanAction;
    }

    public void setTrainPlanAction(TrainPlanAction trainPlanAction) {
        this.trainPlanAction = trainPlanAction;
    }
}
