/*
 * Names the TrainPlanAction whose history a handler should load; the event itself holds no history
 * data.
 */
package com.tortelin.trainer.assistant.events.train;

import com.tortelin.trainer.assistant.domain.train.TrainPlanAction;

public class GetHistoryDataEvent {

    private TrainPlanAction trainPlanAction;


    public GetHistoryDataEvent(TrainPlanAction trainPlanAction) {
        this.trainPlanAction = trainPlanAction;
    }

    public TrainPlanAction getTrainPlanAction() {
        return trainPlanAction;
    }

    public void setTrainPlanAction(TrainPlanAction trainPlanAction) {
        this.trainPlanAction = trainPlanAction;
    }
}
