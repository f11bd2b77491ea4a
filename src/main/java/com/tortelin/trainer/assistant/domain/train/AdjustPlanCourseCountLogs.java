/*
 * Mutable holder pairing a list of CourseCountLog entries with two int counts, remains and total;
 * nothing here checks that the counts agree with each other or with the list.
 */
package com.tortelin.trainer.assistant.domain.train;

import java.util.List;

public class AdjustPlanCourseCountLogs {
    List<CourseCountLog> logs;
    /**
     * Both counts are 0 until set.
     */
    int remains;
    int total;

    public List<CourseCountLog> getLogs() {
        return logs;
    }

    public int getRemains() {
        return remains;
    }

    public int getTotal() {
        return total;
    }

    public void setLogs(List<CourseCountLog> logs) {
        this.logs = logs;
    }

    public void setRemains(int remains) {
        this.remains = remains;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
