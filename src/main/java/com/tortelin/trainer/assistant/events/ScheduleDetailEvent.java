/*
 * Event carrying one Schedule; getSchedule returns the same reference the constructor received, so
 * later changes show through.
 */
package com.tortelin.trainer.assistant.events;

import com.tortelin.trainer.assistant.domain.schedule.Schedule;

public class ScheduleDetailEvent {
    private Schedule schedule;

    public ScheduleDetailEvent(Schedule schedule) {
        this.schedule = schedule;
    }

    public Schedule getSchedule() {
        return schedule;
    }
}
