/*
 * Sorts sales targets by course number, largest first: a smaller number compares as greater, so 12
 * comes before 8, and equal numbers return 0.
 */
package com.tortelin.trainer.assistant.utils.achievement;

import com.tortelin.trainer.assistant.domain.achievement.ClubSalesTarget;

import java.util.Comparator;

public class CourseNumerComparator implements Comparator<ClubSalesTarget> {

    @Override
    public int compare(ClubSalesTarget o1, ClubSalesTarget o2) {
        if (o1.getCourseNumber() < o2.getCourseNumber()) {
            return 1;
        } else if (o1.getCourseNumber().equals(o2.getCourseNumber())) {
            return 0;
        } else {
            return -1;
        }
    }
}
