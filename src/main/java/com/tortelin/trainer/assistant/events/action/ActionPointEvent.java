/*
 * Wraps a single ActionDetail reference, stored as given and exposed through a getter and setter
 * with no checks.
 */
package com.tortelin.trainer.assistant.events.action;

import com.tortelin.trainer.assistant.domain.action.ActionDetail;

public class ActionPointEvent {
    ActionDetail actionDetail;

    public ActionPointEvent(ActionDetail actionDetail) {
        this.actionDetail = actionDetail;
    }

    public ActionDetail getActionDetail() {
        return actionDetail;
    }

    public void setActionDetail(ActionDetail actionDetail) {
        this.actionDetail = actionDetail;
    }
}
