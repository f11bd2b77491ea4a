/*
 * Marker event with no fields; only its class identifies it.
 */
package com.tortelin.trainer.assistant.events;

public class ChangeDeviceEvent {
    public ChangeDeviceEvent() {
    }
}
