/*
 * Sorts sales targets by course amount, largest first: a smaller amount compares as greater, so
 * 500 comes before 300, and equal amounts return 0.
 */
package com.tortelin.trainer.assistant.utils.achievement;

import com.tortelin.trainer.assistant.domain.achievement.ClubSalesTarget;

import java.util.Comparator;

public class CourseAmountComparator implements Comparator<ClubSalesTarget> {

    @Override
    public int compare(ClubSalesTarget o1, ClubSalesTarget o2) {
        if (o1.getCourseAmount() < o2.getCourseAmount()) {
            return 1;
        } else if (o1.getCourseAmount().equals(o2.getCourseAmount())) {
            return 0;
        } else {
            return -1;
        }
    }
}
