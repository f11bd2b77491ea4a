/*
 * Wraps one SelectActionListItem with no position, unlike the other removal events here that also
 * carry pos. The item reference is the only thing a reader gets.
 */
package com.tortelin.trainer.assistant.events.action;

import com.tortelin.trainer.assistant.domain.action.SelectActionListItem;

public class RemoveCombinationActionEvent {
    SelectActionListItem selectActionListItem;

    public RemoveCombinationActionEvent(SelectActionListItem selectActionListItem) {
        this.selectActionListItem = selectActionListItem;
    }

    public SelectActionListItem getSelectActionListItem() {
        return selectActionListItem;
    }

    public void setSelectActionListItem(SelectActionListItem selectActionListItem) {
        this.selectActionListItem = selectActionListItem;
    }
}
