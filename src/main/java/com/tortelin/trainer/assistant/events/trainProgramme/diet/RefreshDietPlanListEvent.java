/*
 * Fieldless marker class; only its type tells it apart from other objects.
 */
package com.tortelin.trainer.assistant.events.trainProgramme.diet;

public class RefreshDietPlanListEvent {
}
