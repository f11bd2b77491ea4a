/*
 * Empty class with no fields or methods; an instance means only its type.
 */
package com.tortelin.trainer.assistant.events.trainTemplate;

public class TrainTemplateListRefreshEvent {
}
