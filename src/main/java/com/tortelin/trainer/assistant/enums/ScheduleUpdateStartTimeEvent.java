/*
 * Mutable holder pairing a Schedule with a start date kept as a plain string; it does no parsing
 * or checking, so the string's format is whatever the creator passes in.
 */
package com.tortelin.trainer.assistant.enums;

import com.tortelin.trainer.assistant.domain.schedule.Schedule;

/**
 * 课程位移事件
 */
public class ScheduleUpdateStartTimeEvent {
    private Schedule schedule;
    private String startDate;

    public ScheduleUpdateStartTimeEvent(Schedule schedule, String startDate) {
        this.schedule = schedule;
        this.startDate = startDate;
    }

    public Schedule getSchedule() {
        return schedule;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setSchedule(Schedule schedule) {
        this.schedule = schedule;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }
}
