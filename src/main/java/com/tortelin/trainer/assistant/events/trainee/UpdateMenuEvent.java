package com.tortelin.trainer.assistant.events.trainee;

/**
 * Has no fields; a receiver learns nothing but that it fired.
 */
public class UpdateMenuEvent {
}
