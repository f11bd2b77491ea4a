package com.tortelin.trainer.assistant.events.body;

/**
 * Fieldless class, so an instance signals only through its type.
 */
public class RefreshBodyCheckDetailEvent {
}
