/*
 * Event carrying one integer bpm value, returned unchanged by getBpm.
 */
package com.tortelin.trainer.assistant.events;

public class UpdateStaticBpmEvent {
    private int bpm;

    public UpdateStaticBpmEvent(int bpm) {
        this.bpm = bpm;
    }

    public int getBpm() {
        return bpm;
    }
}
