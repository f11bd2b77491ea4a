/*
 * Carries a String type together with either a CourseReserveEvent or an ActionType, depending on
 * which constructor builds it.
 */
package com.tortelin.trainer.assistant.events.action;

import com.tortelin.trainer.assistant.domain.CourseReserveEvent;
import com.tortelin.trainer.assistant.domain.action.ActionType;

public class ActionSortEvent {
    private CourseReserveEvent actionMode;
    private String type;
    private ActionType actionType;

    public CourseReserveEvent getActionMode() {
        return actionMode;
    }

    public ActionType getActionType() {
        return actionType;
    }

    public String getType() {
        return type;
    }

    public void setActionMode(CourseReserveEvent actionMode) {
        this.actionMode = actionMode;
    }

    public void setActionType(ActionType actionType) {
        this.actionType = actionType;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Leaves actionType null, so a reader can recognise this form by a non-null getActionMode.
     */
    public ActionSortEvent(CourseReserveEvent actionMode, String type) {
        this.actionMode = actionMode;
        this.type = type;
    }

    /**
     * Leaves actionMode null, so a reader must check which of the two getters is non-null before
     * using it.
     */
    public ActionSortEvent(ActionType actionType, String type) {
        this.actionType = actionType;
        this.type = type;
    }
}
