/*
 * Wraps a single TrainPlanCoursePauseLog so a handler can record or display a pause taken during
 * training. The setter lets the carried log be replaced before handlers run.
 */
package com.tortelin.trainer.assistant.events.train;

import com.tortelin.trainer.assistant.domain.train.TrainPlanCoursePauseLog;

public class AddTrainingPauseLogEvent {
    /**
     * Package-private field, so same-package code can read it or overwrite it without going
     * through the getter or setter.
     */
    TrainPlanCoursePauseLog trainPlanCoursePauseLog;

    public AddTrainingPauseLogEvent(TrainPlanCoursePauseLog trainPlanCoursePauseLog) {
        this.trainPlanCoursePauseLog = trainPlanCoursePauseLog;
    }

    public TrainPlanCoursePauseLog getTrainPlanCoursePauseLog() {
        return trainPlanCoursePauseLog;
    }

    public void setTrainPlanCoursePauseLog(TrainPlanCoursePauseLog trainPlanCoursePauseLog) {
        this.trainPlanCoursePauseLog = trainPlanCoursePauseLog;
    }
}
