/*
 * Event carrying a list of trainee ids; the list reference is stored as given, not copied.
 */
package com.tortelin.trainer.assistant.events;

import java.util.List;

public class RemoveTraineeEvent {
    private List<Long> traineeIds;

    public RemoveTraineeEvent(List<Long> traineeIds) {
        this.traineeIds = traineeIds;
    }

    public List<Long> getTraineeIds() {
        return traineeIds;
    }
}
