/*
 * Maps a displayed stage of training actions onto the actual actions behind it, renumbers them and
 * splices them into a pending list. A visible entry either stands for itself or, when it is
 * composite, points by actionIndex into the actual-action list. Two actions count as the same when
 * they are one reference or share a non-null id. syncVisibleStageOrderToPendingList runs resolve,
 * number and replace in that order, so the pending list receives actions that are already
 * numbered.
 */
package com.tortelin.trainer.assistant.utils;

import com.tortelin.trainer.assistant.domain.train.TrainPlanAction;
import com.tortelin.trainer.assistant.enums.trainplan.ActionLooperType;

import java.util.ArrayList;
import java.util.List;

public final class TrainPlanCourseOrderUtils {

    private TrainPlanCourseOrderUtils() {
    }

    /**
     * Numbers in place from 1 by list position; a null list is ignored, but entries must be
     * non-null.
     */
    public static void applySequentialNumbers(List<TrainPlanAction> actions) {
        if (actions == null) {
            return;
        }
        for (int i = 0; i < actions.size(); i++) {
            actions.get(i).setNumber(i + 1);
        }
    }

    private static boolean containsAction(List<TrainPlanAction> actions, TrainPlanAction action) {
        for (TrainPlanAction candidate : actions) {
            if (isSameAction(candidate, action)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the position in actions of the first entry that also appears in targets, or -1.
     */
    private static int indexOfFirstMatchingAction(List<TrainPlanAction> actions, List<TrainPlanAction> targets) {
        for (int i = 0; i < actions.size(); i++) {
            if (containsAction(targets, actions.get(i))) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Distinct objects never match when either id is null, even if both ids are null.
     */
    private static boolean isSameAction(TrainPlanAction a, TrainPlanAction b) {
        if (a == b) {
            return true;
        }
        if (a == null || b == null || a.getId() == null || b.getId() == null) {
            return false;
        }
        return a.getId().equals(b.getId());
    }

    /**
     * Example: pending [A,B,C,D] and changed [C,B] give index 1, removal leaves [A,D], and the
     * insert yields [A,C,B,D]; with no match the changed actions go at the end.
     */
    public static void replaceChangedActionsInPendingList(List<TrainPlanAction> pendingList, List<TrainPlanAction> changedActions) {
        if (pendingList == null || changedActions == null || changedActions.isEmpty()) {
            return;
        }

        int replaceIndex = indexOfFirstMatchingAction(pendingList, changedActions);
        if (replaceIndex == -1) {
            replaceIndex = pendingList.size();
        }

        // Walking backwards keeps the indices still to be visited valid after a removal.
        for (int i = pendingList.size() - 1; i >= 0; i--) {
            if (containsAction(changedActions, pendingList.get(i))) {
                pendingList.remove(i);
            }
        }

        // addAll accepts any index up to size, so the index is capped there.
        int targetIndex = replaceIndex > pendingList.size() ? pendingList.size() : replaceIndex;
        pendingList.addAll(targetIndex, changedActions);
    }

    private static TrainPlanAction resolveActualAction(TrainPlanAction visibleAction, List<TrainPlanAction> actualActions) {
        if (visibleAction == null) {
            return null;
        }
        if (visibleAction.getCompositedFlag() == ActionLooperType.NONE.value()) {
            return visibleAction;
        }

        // An out-of-range actionIndex yields null, which the caller drops.
        int index = visibleAction.getActionIndex();
        if (index < 0 || index >= actualActions.size()) {
            return null;
        }
        return actualActions.get(index);
    }

    /**
     * Keeps visible order and drops unresolved entries and repeats, so two visible rows pointing
     * at one actual action keep only the first; null inputs give an empty list.
     */
    public static List<TrainPlanAction> resolveActualStageOrder(List<TrainPlanAction> visibleStage, List<TrainPlanAction> actualActions) {
        List<TrainPlanAction> actualStage = new ArrayList<>();
        if (visibleStage == null || actualActions == null) {
            return actualStage;
        }

        for (TrainPlanAction visibleAction : visibleStage) {
            TrainPlanAction actualAction = resolveActualAction(visibleAction, actualActions);
            if (actualAction != null && !containsAction(actualStage, actualAction)) {
                actualStage.add(actualAction);
            }
        }
        return actualStage;
    }

    public static List<TrainPlanAction> syncVisibleStageOrderToPendingList(List<TrainPlanAction> visibleStage, List<TrainPlanAction> actualActions, List<TrainPlanAction> pendingList) {
        List<TrainPlanAction> actualStage = resolveActualStageOrder(visibleStage, actualActions);
        // These are the same objects held in actualActions, so their numbers change there too.
        applySequentialNumbers(actualStage);
        replaceChangedActionsInPendingList(pendingList, actualStage);
        return actualStage;
    }

}
