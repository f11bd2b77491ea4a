/*
 * Carries one completed TrainPlanGroup with a status code chosen by the poster. This class gives
 * the code no meaning of its own.
 */
package com.tortelin.trainer.assistant.events.train;

import com.tortelin.trainer.assistant.domain.train.TrainPlanGroup;

/**
 * 完成训练组
 */

public class CompleteTrainPlanGroupEvent {

    private TrainPlanGroup trainPlanGroup;
    /**
     * A boxed Integer, so it may be null, and assigning it to an int in a handler would then throw
     * NullPointerException.
     */
    private Integer status;


    public CompleteTrainPlanGroupEvent(TrainPlanGroup trainPlanGroup, Integer status) {
        this.trainPlanGroup = trainPlanGroup;
        this.status = status;

    }

    public Integer getStatus() {
        return status;
    }

    public TrainPlanGroup getTrainPlanGroup() {
        return trainPlanGroup;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setTrainPlanGroup(TrainPlanGroup trainPlanGroup) {
        this.trainPlanGroup = trainPlanGroup;
    }
}
