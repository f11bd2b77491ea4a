/*
 * Pairs a TraineeBodyCheck2 record with an int device type. Both come from the constructor and
 * both have setters.
 */
package com.tortelin.trainer.assistant.events.body;

import com.tortelin.trainer.assistant.domain.body.TraineeBodyCheck2;

public class ShowOneXProEvent {
    private TraineeBodyCheck2 traineeBodyCheck2;
    /**
     * A plain int code, which nothing here checks against the BodyCheckDeviceType constants.
     */
    private int deviceType;

    public ShowOneXProEvent(TraineeBodyCheck2 traineeBodyCheck2, int deviceType) {
        this.traineeBodyCheck2 = traineeBodyCheck2;
        this.deviceType = deviceType;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public TraineeBodyCheck2 getTraineeBodyCheck2() {
        return traineeBodyCheck2;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public void setTraineeBodyCheck2(TraineeBodyCheck2 traineeBodyCheck2) {
        this.traineeBodyCheck2 = traineeBodyCheck2;
    }
}
