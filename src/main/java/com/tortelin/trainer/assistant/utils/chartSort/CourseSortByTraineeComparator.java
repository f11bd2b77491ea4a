/*
 * Sorts completed trainee courses by trainee id, largest first, so trainee 7 precedes trainee 3;
 * courses of the same trainee then run by completion time, earliest first.
 */
package com.tortelin.trainer.assistant.utils.chartSort;

import com.tortelin.trainer.assistant.domain.teamChart.TraineePlanCourseWithTraineeInfoLight;

import java.util.Comparator;

public class CourseSortByTraineeComparator implements Comparator<TraineePlanCourseWithTraineeInfoLight> {
    @Override
    public int compare(TraineePlanCourseWithTraineeInfoLight o1, TraineePlanCourseWithTraineeInfoLight o2) {
        if (o1.getTraineeId() < o2.getTraineeId()){
            return 1;
        } else if (o1.getTraineeId().equals(o2.getTraineeId())){
            return o1.getCompletedTime().compareTo(o2.getCompletedTime());
        } else {
            return -1;
        }
    }
}
