package com.tortelin.trainer.assistant.events;

public class UpdateScheduleNotificationNumEvent {
    private int num;

    public UpdateScheduleNotificationNumEvent(int num) {
        this.num = num;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }
}
