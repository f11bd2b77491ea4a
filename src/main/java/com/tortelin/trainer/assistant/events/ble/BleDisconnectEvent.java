/*
 * Carries the isInitiative flag plus trainee and plan course ids as primitive longs. All three are
 * filled by its single constructor and can be changed later by setters.
 */
package com.tortelin.trainer.assistant.events.ble;

public class BleDisconnectEvent {
    public BleDisconnectEvent(boolean isInitiative, long traineeId, long trainPlanCourseId) {
        this.isInitiative = isInitiative;
        this.traineeId = traineeId;
        this.trainPlanCourseId = trainPlanCourseId;
    }

    /**
     * The false default is always overwritten by the constructor, which is the only one the class
     * has.
     */
    boolean isInitiative = false;
    long traineeId;
    long trainPlanCourseId;

    public long getTrainPlanCourseId() {
        return trainPlanCourseId;
    }

    public long getTraineeId() {
        return traineeId;
    }


    public boolean isInitiative() {
        return isInitiative;
    }

    public void setInitiative(boolean initiative) {
        isInitiative = initiative;
    }

    public void setTrainPlanCourseId(long trainPlanCourseId) {
        this.trainPlanCourseId = trainPlanCourseId;
    }

    public void setTraineeId(long traineeId) {
        this.traineeId = traineeId;
    }
}
