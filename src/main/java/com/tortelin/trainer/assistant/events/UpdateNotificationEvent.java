package com.tortelin.trainer.assistant.events;

/**
 * status is an ApproveStatus value for the notification at pos.
 */
public class UpdateNotificationEvent {
    private int pos;
    private int status;

    public UpdateNotificationEvent(int pos, int status) {
        this.pos = pos;
        this.status = status;
    }

    public int getPos() {
        return pos;
    }

    public int getStatus() {
        return status;
    }
}
