/*
 * Fieldless class, so an instance carries nothing beyond its own type.
 */
package com.tortelin.trainer.assistant.events.body;

public class CloseScanInbodyEvent {
}
