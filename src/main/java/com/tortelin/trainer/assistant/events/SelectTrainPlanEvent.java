/*
 * Event holding a selected TrainPlan plus either a list position or a trainee id; each constructor
 * sets at most one of the two and leaves the other at 0.
 */
package com.tortelin.trainer.assistant.events;

import com.tortelin.trainer.assistant.domain.train.TrainPlan;

public class SelectTrainPlanEvent {
    TrainPlan trainPlan;
    int pos;

    long traineeId;

    public SelectTrainPlanEvent(TrainPlan trainPlan) {
        this.trainPlan = trainPlan;
    }

    public SelectTrainPlanEvent(TrainPlan trainPlan, int pos) {
        this.trainPlan = trainPlan;
        this.pos = pos;
    }

    /**
     * Java picks this overload only for a long argument; an int such as 5 binds to the position
     * constructor instead.
     */
    public SelectTrainPlanEvent(TrainPlan trainPlan, long traineeId) {
        this.trainPlan = trainPlan;
        this.traineeId = traineeId;
    }

    public int getPos() {
        return pos;
    }

    public TrainPlan getTrainPlan() {
        return trainPlan;
    }

    public long getTraineeId() {
        return traineeId;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }

    public void setTrainPlan(TrainPlan trainPlan) {
        this.trainPlan = trainPlan;
    }

    public void setTraineeId(long traineeId) {
        this.traineeId = traineeId;
    }
}
