/*
 * Marker class with no fields; an instance carries nothing beyond its type.
 */
package com.tortelin.trainer.assistant.events.trainProgramme.diet;

public class RefreshDietActionListEvent {
}
