/*
 * Empty marker class; an instance holds no data of its own.
 */
package com.tortelin.trainer.assistant.events.trainee;

public class RefreshTraineeListEvent {
}
