/*
 * Marker class with no fields; an instance carries only its type.
 */
package com.tortelin.trainer.assistant.events.trtc;

public class SendCurrentActionEvent {
}
