/*
 * Sorts body-check records newest first: an earlier create time compares as greater, so a later
 * record comes ahead of an earlier one, and equal times return 0.
 */
package com.tortelin.trainer.assistant.utils.chartSort;

import com.tortelin.trainer.assistant.domain.teamChart.BodyCheckWithTraineeInfoLight;

import java.util.Comparator;

public class BodyCheckSortByTimeComparator implements Comparator<BodyCheckWithTraineeInfoLight> {
    @Override
    public int compare(BodyCheckWithTraineeInfoLight o1, BodyCheckWithTraineeInfoLight o2) {
        if (o1.getCreateTime() < o2.getCreateTime()) {
            return 1;
        } else if (o1.getCreateTime().equals(o2.getCreateTime())) {
            return 0;
        } else {
            return -1;
        }
    }
}
