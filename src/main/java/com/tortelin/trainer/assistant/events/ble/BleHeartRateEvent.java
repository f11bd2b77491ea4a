/*
 * Pairs an int heart rate reading with the primitive long id of the trainee it belongs to. Both
 * come from the constructor and can be replaced by setters.
 */
package com.tortelin.trainer.assistant.events.ble;

public class BleHeartRateEvent {


    public BleHeartRateEvent(int heartRate, long traineeId) {
        this.heartRate = heartRate;
        this.traineeId = traineeId;
    }

    private int heartRate;


    long traineeId;

    public int getHeartRate() {
        return heartRate;
    }

    public long getTraineeId() {
        return traineeId;
    }

    public void setHeartRate(int heartRate) {
        this.heartRate = heartRate;
    }

    public void setTraineeId(long traineeId) {
        this.traineeId = traineeId;
    }
}
