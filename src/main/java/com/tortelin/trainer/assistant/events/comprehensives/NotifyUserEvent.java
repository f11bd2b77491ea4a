/*
 * Event carrying one integer type code, stored once and returned unchanged by getType.
 */
package com.tortelin.trainer.assistant.events.comprehensives;

/**
 * type is an ActivityType value.
 */
public class NotifyUserEvent {
    private int type;

    public NotifyUserEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
