/*
 * Holds no data, so a receiver learns only that this event type was posted.
 */
package com.tortelin.trainer.assistant.events.questionnaire;

public class UpdateRiskResultEvent {

    public UpdateRiskResultEvent() {
    }
}
