/*
 * Pairs a TrainPlanAction with the TrainPlanCourseEditAdapterV2 instance it relates to, so a
 * receiver gets both in one object. Both values are set together by the constructor and can be
 * replaced through the setters.
 */
package com.tortelin.trainer.assistant.events.train;

import com.tortelin.trainer.assistant.adapter.v2.TrainPlanCourseEditAdapterV2;
import com.tortelin.trainer.assistant.domain.train.TrainPlanAction;

public class SelectedActionByAdviceEvent {

    TrainPlanAction trainPlanAction;

    public TrainPlanCourseEditAdapterV2 getmAdapter() {
        return mAdapter;
    }

    public void setmAdapter(TrainPlanCourseEditAdapterV2 mAdapter) {
        this.mAdapter = mAdapter;
    }

    /**
     * This is a live reference to the adapter object, not a snapshot of its contents. Any later
     * change to the adapter is visible through getmAdapter.
     */
    TrainPlanCourseEditAdapterV2 mAdapter;

    public SelectedActionByAdviceEvent(TrainPlanAction trainPlanAction, TrainPlanCourseEditAdapterV2 mAdapter){
        this.trainPlanAction = trainPlanAction;
        this.mAdapter = mAdapter;
    }

    public TrainPlanAction getTrainPlanAction() {
        return trainPlanAction;
    }

    public void setTrainPlanAction(TrainPlanAction trainPlanAction) {
        this.trainPlanAction = trainPlanAction;
    }
}
