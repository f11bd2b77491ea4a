/*
 * Wraps one TrainPlanGroup, stored by reference. The constructor sets it, and the setter can
 * replace it, including with null.
 */
package com.tortelin.trainer.assistant.events.train;

import com.tortelin.trainer.assistant.domain.train.TrainPlanGroup;

public class TrainingActionRefreshEvent {

    TrainPlanGroup trainPlanGroup;

    public TrainingActionRefreshEvent(TrainPlanGroup trainPlanGroup){
        this.trainPlanGroup = trainPlanGroup;
    }

    public TrainPlanGroup getTrainPlanGroup() {
        return trainPlanGroup;
    }

    public void setTrainPlanGroup(TrainPlanGroup trainPlanGroup) {
        this.trainPlanGroup = trainPlanGroup;
    }
}
