/*
 * Fieldless marker type; nothing is stored in an instance.
 */
package com.tortelin.trainer.assistant.events.trainee;

public class HiddenFilterEvent {
}
