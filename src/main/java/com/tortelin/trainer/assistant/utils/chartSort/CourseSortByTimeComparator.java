/*
 * Sorts completed trainee courses by completion time, latest first: an earlier time compares as
 * greater, so a later completion leads, and equal times return 0.
 */
package com.tortelin.trainer.assistant.utils.chartSort;

import com.tortelin.trainer.assistant.domain.teamChart.TraineePlanCourseWithTraineeInfoLight;

import java.util.Comparator;

public class CourseSortByTimeComparator implements Comparator<TraineePlanCourseWithTraineeInfoLight> {
    @Override
    public int compare(TraineePlanCourseWithTraineeInfoLight o1, TraineePlanCourseWithTraineeInfoLight o2) {
        if (o1.getCompletedTime() < o2.getCompletedTime()) {
            return 1;
        } else if (o1.getCompletedTime().equals(o2.getCompletedTime())) {
            return 0;
        } else {
            return -1;
        }
    }
}
