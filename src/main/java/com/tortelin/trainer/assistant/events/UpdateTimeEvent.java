/*
 * Holds no fields, so a receiver can only react to its type.
 */
package com.tortelin.trainer.assistant.events;

public class UpdateTimeEvent {
}
