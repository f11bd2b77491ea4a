/*
 * Sorts sales targets by sales amount, largest first: a smaller amount compares as greater, so 800
 * comes before 200, and equal amounts return 0.
 */
package com.tortelin.trainer.assistant.utils.achievement;

import com.tortelin.trainer.assistant.domain.achievement.ClubSalesTarget;

import java.util.Comparator;

public class SaleAmountComparator implements Comparator<ClubSalesTarget> {

    @Override
    public int compare(ClubSalesTarget o1, ClubSalesTarget o2) {
        if (o1.getSalesAmount() < o2.getSalesAmount()) {
            return 1;
        } else if (o1.getSalesAmount().equals(o2.getSalesAmount())) {
            return 0;
        } else {
            return -1;
        }
    }
}
