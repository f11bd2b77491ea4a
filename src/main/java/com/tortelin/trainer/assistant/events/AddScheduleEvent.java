package com.tortelin.trainer.assistant.events;

/**
 * date is yyyy-MM-dd, time is HH:mm (may be empty).
 */
public class AddScheduleEvent {
    private String date;
    private String time;

    public AddScheduleEvent(String date, String time) {
        this.date = date;
        this.time = time;
    }

    public String getDate() {
        return date;
    }

    public String getTime() {
        return time;
    }
}
