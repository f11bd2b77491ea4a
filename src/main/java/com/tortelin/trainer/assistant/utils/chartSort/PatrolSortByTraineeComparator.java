/*
 * Sorts patrol events by trainee id, largest first, so trainee 7 precedes trainee 3; events of the
 * same trainee then run by create timestamp, oldest first.
 */
package com.tortelin.trainer.assistant.utils.chartSort;

import com.tortelin.trainer.assistant.domain.patrol.ClubPatrolEventDetail;

import java.util.Comparator;

public class PatrolSortByTraineeComparator implements Comparator<ClubPatrolEventDetail> {

    @Override
    public int compare(ClubPatrolEventDetail o1, ClubPatrolEventDetail o2) {
        if (o1.getSaasTraineeId() < o2.getSaasTraineeId()) {
            return 1;
        } else if (o1.getSaasTraineeId().equals(o2.getSaasTraineeId())) {
            return o1.getCreateTs().compareTo(o2.getCreateTs());
        } else {
            return -1;
        }
    }
}
