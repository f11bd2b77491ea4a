/*
 * Sorts train plan actions by number in ascending order.
 */
package com.tortelin.trainer.assistant.utils;

import com.tortelin.trainer.assistant.domain.train.TrainPlanAction;

import java.util.Comparator;

public class TrainPlanActionIndexComparator implements Comparator<TrainPlanAction> {

    @Override
    public int compare(TrainPlanAction first, TrainPlanAction second) {
        // getNumber is boxed: > unboxes it, so a null number throws NullPointerException, and ties
        // are found with equals.
        if (first.getNumber() > second.getNumber()) {
            return 1;
        } else if (first.getNumber().equals(second.getNumber())) {
            return 0;
        } else {
            return -1;
        }
    }
}
