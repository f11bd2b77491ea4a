/*
 * Pairs a trainee id with a train plan id as two nullable Long values that have plain accessors
 * and no other logic.
 */
package com.tortelin.trainer.assistant.domain.train;

public class TraineeTrainPlan {
    private Long traineeId;

    private Long trainPlanId;

    public Long getTrainPlanId() {
        return trainPlanId;
    }

    public Long getTraineeId() {
        return traineeId;
    }

    public void setTrainPlanId(Long trainPlanId) {
        this.trainPlanId = trainPlanId;
    }

    public void setTraineeId(Long traineeId) {
        this.traineeId = traineeId;
    }
}
