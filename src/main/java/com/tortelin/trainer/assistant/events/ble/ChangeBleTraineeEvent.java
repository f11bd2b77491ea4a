/*
 * Carries an isAdd flag with either a count num or a pair of trainee and plan course ids,
 * depending on which constructor is used.
 */
package com.tortelin.trainer.assistant.events.ble;

public class ChangeBleTraineeEvent {
    /**
     * Leaves trainPlanCourseId and traineeId null, so their getters return null for events built
     * this way.
     */
    public ChangeBleTraineeEvent(boolean isAdd, int num) {
        this.isAdd = isAdd;
        this.num = num;
    }

    boolean isAdd;
    int num;

    public int getNum() {
        return num;
    }

    Long trainPlanCourseId;
    Long traineeId;

    public Long getTrainPlanCourseId() {
        return trainPlanCourseId;
    }

    public Long getTraineeId() {
        return traineeId;
    }

    public boolean isAdd() {
        return isAdd;
    }

    public void setAdd(boolean add) {
        isAdd = add;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setTrainPlanCourseId(Long trainPlanCourseId) {
        this.trainPlanCourseId = trainPlanCourseId;
    }

    public void setTraineeId(Long traineeId) {
        this.traineeId = traineeId;
    }

    /**
     * Leaves num at 0 and stores the ids as the boxed Long values given, null included.
     */
    public ChangeBleTraineeEvent(boolean isAdd, Long trainPlanCourseId, Long traineeId) {
        this.isAdd = isAdd;
        this.trainPlanCourseId = trainPlanCourseId;
        this.traineeId = traineeId;
    }
}
