/*
 * Event carrying one message string, stored at construction and returned by getMessage.
 */
package com.tortelin.trainer.assistant.events;

public class Voice2StrEvent {
    private String message;

    public Voice2StrEvent(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
