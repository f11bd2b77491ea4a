/*
 * Event carrying one integer type code, set at construction and returned by getType.
 */
package com.tortelin.trainer.assistant.events.comprehensives;

/**
 * type is an ActivityType value.
 */
public class CheckEditEvent {
    private int type;

    public CheckEditEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
