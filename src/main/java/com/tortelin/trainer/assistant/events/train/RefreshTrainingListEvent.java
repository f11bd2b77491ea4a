/*
 * Carries nothing, so handlers reload the training list from their own sources.
 */
package com.tortelin.trainer.assistant.events.train;

public class RefreshTrainingListEvent {

    public RefreshTrainingListEvent() {
    }
}
