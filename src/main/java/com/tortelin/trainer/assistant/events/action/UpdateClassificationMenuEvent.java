/*
 * Event carrying one classification id as a primitive long, which cannot be null, returned by
 * getClassificationId.
 */
package com.tortelin.trainer.assistant.events.action;

public class UpdateClassificationMenuEvent {
    private long classificationId;

    public UpdateClassificationMenuEvent(long classificationId) {
        this.classificationId = classificationId;
    }

    public long getClassificationId() {
        return classificationId;
    }
}
