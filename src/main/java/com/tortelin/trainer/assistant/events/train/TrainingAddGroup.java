/*
 * Pairs a TrainPlanAction with a TrainPlanGroup. The constructor sets both, and each can be
 * replaced on its own through its setter. Neither value is checked for null.
 */
package com.tortelin.trainer.assistant.events.train;

import com.tortelin.trainer.assistant.domain.train.TrainPlanAction;
import com.tortelin.trainer.assistant.domain.train.TrainPlanGroup;

public class TrainingAddGroup {

    public TrainingAddGroup(TrainPlanAction trainPlanAction, TrainPlanGroup trainPlanGroup){
        this.trainPlanAction = trainPlanAction;
        this.trainPlanGroup = trainPlanGroup;
    }


    /**
     * Both fields are private, so the accessors are the only way to read or change them.
     */
    private TrainPlanAction trainPlanAction;
    private TrainPlanGroup trainPlanGroup;

    public TrainPlanAction getTrainPlanAction() {
        return trainPlanAction;
    }

    public void setTrainPlanAction(TrainPlanAction trainPlanAction) {
        this.trainPlanAction = trainPlanAction;
    }

    public TrainPlanGroup getTrainPlanGroup() {
        return trainPlanGroup;
    }

    public void setTrainPlanGroup(TrainPlanGroup trainPlanGroup) {
        this.trainPlanGroup = trainPlanGroup;
    }
}
