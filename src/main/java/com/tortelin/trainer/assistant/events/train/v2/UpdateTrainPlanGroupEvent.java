/*
 * Wraps the TrainPlanGroup that was updated. The constructor stores the reference as given, so the
 * receiver sees the same object, and null is accepted.
 */
package com.tortelin.trainer.assistant.events.train.v2;

import com.tortelin.trainer.assistant.domain.train.TrainPlanGroup;

/**
 * Description : 组数据 更新 之后的事件
 */
public class UpdateTrainPlanGroupEvent {

    TrainPlanGroup trainPlanGroup;

    public UpdateTrainPlanGroupEvent(TrainPlanGroup trainPlanGroup) {
        this.trainPlanGroup = trainPlanGroup;
    }

    public TrainPlanGroup getTrainPlanGroup() {
        return trainPlanGroup;
    }

    public void setTrainPlanGroup(TrainPlanGroup trainPlanGroup) {
        this.trainPlanGroup = trainPlanGroup;
    }
}
