/*
 * Marker class with no state; its type is the only information it holds.
 */
package com.tortelin.trainer.assistant.events.trainTemplate;

public class TrainTemplateCourseRefreshEvent {
}
