/*
 * Sorts schedules by status in descending order: left 1 and right 3 returns 1, so the status 3
 * entry comes first.
 */
package com.tortelin.trainer.assistant.utils.scheduleSort;

import com.tortelin.trainer.assistant.domain.schedule.Schedule;

import java.util.Comparator;

/**
 * 按课程状态排序
 */
public class ScheduleStatusComparator  implements Comparator<Schedule> {
    @Override
    public int compare(Schedule left, Schedule right) {
        if ((left.getStatus().intValue() < right.getStatus().intValue())) {
            return 1;
        } else if ((left.getStatus().equals(right.getStatus()))) {
            return 0;
        } else {
            return -1;
        }
    }
}
