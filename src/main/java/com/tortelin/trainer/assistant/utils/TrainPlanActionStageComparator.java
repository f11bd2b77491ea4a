/*
 * Sorts train plan actions by stage and then by number, both ascending.
 */
package com.tortelin.trainer.assistant.utils;

import com.tortelin.trainer.assistant.domain.train.TrainPlanAction;

import java.util.Comparator;

public class TrainPlanActionStageComparator implements Comparator<TrainPlanAction> {

    @Override
    public int compare(TrainPlanAction first, TrainPlanAction second) {
        if (first.getStage() > second.getStage()) {
            return 1;
        } else if (first.getStage() < second.getStage()) {
            return -1;
        }

        // Only reached when the stages are equal, so stage 1 number 5 still sorts before stage 2
        // number 1.
        if (first.getNumber() > second.getNumber()) {
            return 1;
        } else if (first.getNumber().equals(second.getNumber())) {
            return 0;
        } else {
            return -1;
        }
    }
}
