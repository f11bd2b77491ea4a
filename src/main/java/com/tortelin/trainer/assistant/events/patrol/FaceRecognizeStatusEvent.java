/*
 * Event carrying one hint string, set at construction and returned by getHint.
 */
package com.tortelin.trainer.assistant.events.patrol;

public class FaceRecognizeStatusEvent {
    private String hint;

    public FaceRecognizeStatusEvent(String hint) {
        this.hint = hint;
    }

    public String getHint() {
        return hint;
    }
}
