package com.tortelin.trainer.assistant.events.body;

/**
 * Holds no fields, so an instance carries nothing beyond its type.
 */
public class RefreshBodyTraineeInfoEvent {
}
