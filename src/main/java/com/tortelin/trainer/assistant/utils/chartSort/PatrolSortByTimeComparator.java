/*
 * Sorts patrol events newest first: an earlier create timestamp compares as greater, so a later
 * event leads, and equal timestamps return 0.
 */
package com.tortelin.trainer.assistant.utils.chartSort;

import com.tortelin.trainer.assistant.domain.patrol.ClubPatrolEventDetail;

import java.util.Comparator;

public class PatrolSortByTimeComparator implements Comparator<ClubPatrolEventDetail> {

    @Override
    public int compare(ClubPatrolEventDetail o1, ClubPatrolEventDetail o2) {
        if (o1.getCreateTs() < o2.getCreateTs()) {
            return 1;
        } else if (o1.getCreateTs().equals(o2.getCreateTs())) {
            return 0;
        } else {
            return -1;
        }
    }
}
