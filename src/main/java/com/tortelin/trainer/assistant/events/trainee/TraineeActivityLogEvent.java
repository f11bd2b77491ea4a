/*
 * Wraps one TraineeActivityLog held by reference: the object passed to the constructor or setter
 * is exactly the one the getter returns, with no null check.
 */
package com.tortelin.trainer.assistant.events.trainee;

import com.tortelin.trainer.assistant.domain.trainee.TraineeActivityLog;

public class TraineeActivityLogEvent {
    private TraineeActivityLog traineeActivityLog;

    public TraineeActivityLogEvent(TraineeActivityLog traineeActivityLog) {
        this.traineeActivityLog = traineeActivityLog;
    }

    public TraineeActivityLog getTraineeActivityLog() {
        return traineeActivityLog;
    }

    public void setTraineeActivityLog(TraineeActivityLog traineeActivityLog) {
        this.traineeActivityLog = traineeActivityLog;
    }

}
