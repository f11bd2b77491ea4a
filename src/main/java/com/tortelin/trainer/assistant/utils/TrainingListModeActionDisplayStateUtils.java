/*
 * Resets display fields in place: each non-null action gets delete set to false and a fresh empty
 * loop-action list, while null entries and a null list are skipped.
 */
package com.tortelin.trainer.assistant.utils;

import com.tortelin.trainer.assistant.domain.train.TrainPlanAction;

import java.util.ArrayList;
import java.util.List;

public final class TrainingListModeActionDisplayStateUtils {

    private TrainingListModeActionDisplayStateUtils() {
    }

    public static void sanitizeTransientDisplayState(List<TrainPlanAction> actions) {
        if (actions == null) {
            return;
        }

        for (TrainPlanAction action : actions) {
            if (action == null) {
                continue;
            }
            action.setDelete(Boolean.FALSE);
            action.setLoopActions(new ArrayList<>());
        }
    }

}
