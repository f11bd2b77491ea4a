/*
 * Wraps one ActionSort reference, given at construction and replaceable by the setter; nothing is
 * validated.
 */
package com.tortelin.trainer.assistant.events.action;

import com.tortelin.trainer.assistant.domain.action.ActionSort;

public class ActionSortExpandEvent {
    ActionSort actionSort;

    public ActionSortExpandEvent(ActionSort actionSort) {
        this.actionSort = actionSort;
    }

    public ActionSort getActionSort() {
        return actionSort;
    }

    public void setActionSort(ActionSort actionSort) {
        this.actionSort = actionSort;
    }
}
