/*
 * Wraps one TraineeBodyCheck, passed to the constructor and replaceable via the setter. The object
 * is held by reference, not copied.
 */
package com.tortelin.trainer.assistant.events.body;

import com.tortelin.trainer.assistant.domain.body.TraineeBodyCheck;

public class RefreshBaseInfoEvent {
    private TraineeBodyCheck traineeBodyCheck;

    public RefreshBaseInfoEvent(TraineeBodyCheck traineeBodyCheck) {
        this.traineeBodyCheck = traineeBodyCheck;
    }

    public TraineeBodyCheck getTraineeBodyCheck() {
        return traineeBodyCheck;
    }

    public void setTraineeBodyCheck(TraineeBodyCheck traineeBodyCheck) {
        this.traineeBodyCheck = traineeBodyCheck;
    }
}
