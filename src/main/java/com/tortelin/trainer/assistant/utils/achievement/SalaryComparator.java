/*
 * Sorts sales targets by salary, highest first: a lower salary compares as greater, so 9000 comes
 * before 6000, and equal salaries return 0.
 */
package com.tortelin.trainer.assistant.utils.achievement;

import com.tortelin.trainer.assistant.domain.achievement.ClubSalesTarget;

import java.util.Comparator;

public class SalaryComparator implements Comparator<ClubSalesTarget> {

    @Override
    public int compare(ClubSalesTarget o1, ClubSalesTarget o2) {
        if (o1.getSalary() < o2.getSalary()) {
            return 1;
        } else if (o1.getSalary().equals(o2.getSalary())) {
            return 0;
        } else {
            return -1;
        }
    }
}
