/*
 * Event carrying one integer num, stored at construction only.
 */
package com.tortelin.trainer.assistant.events;

public class UpdateScheduleNotificationNumEvent {
    private int num;

    public UpdateScheduleNotificationNumEvent(int num) {
        this.num = num;
    }
}
