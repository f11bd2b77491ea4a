/*
 * Empty class with no fields, so an instance carries only its type.
 */
package com.tortelin.trainer.assistant.events.ble;

public class BleStopReconnectEvent {
}
