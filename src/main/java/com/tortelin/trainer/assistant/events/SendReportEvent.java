/*
 * Marker event with no fields; its type alone carries the meaning.
 */
package com.tortelin.trainer.assistant.events;

public class SendReportEvent {

    public SendReportEvent() {
    }
}
