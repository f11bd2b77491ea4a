/*
 * Event carrying one Schedule, the same shape as ScheduleDetailEvent, so subscribers tell them
 * apart only by type.
 */
package com.tortelin.trainer.assistant.events;

import com.tortelin.trainer.assistant.domain.schedule.Schedule;

public class ScheduleDetailRefreshEvent {
    private Schedule schedule;

    public ScheduleDetailRefreshEvent(Schedule schedule) {
        this.schedule = schedule;
    }

    public Schedule getSchedule() {
        return schedule;
    }
}
