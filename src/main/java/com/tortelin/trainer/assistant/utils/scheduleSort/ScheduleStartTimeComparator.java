/*
 * Sorts schedules by start time, earliest first.
 */
package com.tortelin.trainer.assistant.utils.scheduleSort;

import com.tortelin.trainer.assistant.domain.schedule.Schedule;

import java.util.Comparator;

/**
 * 按课程开始时间排序
 */
public class ScheduleStartTimeComparator  implements Comparator<Schedule> {
    @Override
    public int compare(Schedule left, Schedule right) {
        // Uses intValue for the greater-than test and equals for the tie, so a null start time
        // throws.
        if ((left.getStartTime().intValue() > right.getStartTime().intValue())) {
            return 1;
        } else if ((left.getStartTime().equals(right.getStartTime()))) {
            return 0;
        } else {
            return -1;
        }
    }
}
