/*
 * Orders ScheduleLight2 entries by status, highest first; compare(left 2, right 5) returns 1 and
 * puts 5 ahead. A null status throws.
 */
package com.tortelin.trainer.assistant.utils.scheduleSort;

import com.tortelin.trainer.assistant.domain.schedule.ScheduleLight2;

import java.util.Comparator;

/**
 * 按课程状态排序
 */
public class ScheduleStatusComparator2 implements Comparator<ScheduleLight2> {
    @Override
    public int compare(ScheduleLight2 left, ScheduleLight2 right) {
        if ((left.getStatus().intValue() < right.getStatus().intValue())) {
            return 1;
        } else if ((left.getStatus().equals(right.getStatus()))) {
            return 0;
        } else {
            return -1;
        }
    }
}
