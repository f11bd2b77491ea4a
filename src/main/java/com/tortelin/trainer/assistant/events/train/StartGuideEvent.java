/*
 * Has no fields, so a receiver can tell it apart only by its type.
 */
package com.tortelin.trainer.assistant.events.train;

public class StartGuideEvent {

}
