/*
 * Carries a list of ActionExercisePart. The same list reference passes from the constructor to the
 * getter, so changes either side makes to it are seen by both.
 */
package com.tortelin.trainer.assistant.events.action;

import com.tortelin.trainer.assistant.domain.action.ActionExercisePart;

import java.util.List;

public class SelectActionPositionEvent {
    List<ActionExercisePart> actionExerciseParts;

    public SelectActionPositionEvent(List<ActionExercisePart> actionExerciseParts) {
        this.actionExerciseParts = actionExerciseParts;
    }

    public List<ActionExercisePart> getActionExerciseParts() {
        return actionExerciseParts;
    }

    public void setActionExerciseParts(List<ActionExercisePart> actionExerciseParts) {
        this.actionExerciseParts = actionExerciseParts;
    }
}
