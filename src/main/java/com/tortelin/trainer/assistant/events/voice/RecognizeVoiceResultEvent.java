/*
 * Event carrying one message string, set at construction and returned by getMessage.
 */
package com.tortelin.trainer.assistant.events.voice;

public class RecognizeVoiceResultEvent {
    private String message;

    public RecognizeVoiceResultEvent(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
