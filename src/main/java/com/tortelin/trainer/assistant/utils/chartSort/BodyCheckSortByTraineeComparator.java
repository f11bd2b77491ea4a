/*
 * Sorts body-check records by trainee id, largest first, so trainee 7 comes before trainee 3;
 * records of one trainee then run by create time, oldest first.
 */
package com.tortelin.trainer.assistant.utils.chartSort;

import com.tortelin.trainer.assistant.domain.teamChart.BodyCheckWithTraineeInfoLight;

import java.util.Comparator;

public class BodyCheckSortByTraineeComparator implements Comparator<BodyCheckWithTraineeInfoLight> {
    @Override
    public int compare(BodyCheckWithTraineeInfoLight o1, BodyCheckWithTraineeInfoLight o2) {
        if (o1.getTraineeId() < o2.getTraineeId()) {
            return 1;
        } else if (o1.getTraineeId().equals(o2.getTraineeId())) {
            return o1.getCreateTime().compareTo(o2.getCreateTime());
        } else {
            return -1;
        }
    }
}
