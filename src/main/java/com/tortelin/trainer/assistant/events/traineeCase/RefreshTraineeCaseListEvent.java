package com.tortelin.trainer.assistant.events.traineeCase;

/**
 * No fields; the type alone carries the meaning.
 */
public class RefreshTraineeCaseListEvent {
}
