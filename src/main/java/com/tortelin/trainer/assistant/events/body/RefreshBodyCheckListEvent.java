package com.tortelin.trainer.assistant.events.body;

/**
 * Empty class with no fields, so only its type carries meaning.
 */
public class RefreshBodyCheckListEvent {
}
