/*
 * Wraps one private ActionDetail, reached only through the getter and setter; nothing here
 * validates it.
 */
package com.tortelin.trainer.assistant.events.action;

import com.tortelin.trainer.assistant.domain.action.ActionDetail;

public class SetTagEvent {
    private ActionDetail actionDetail;

    public SetTagEvent(ActionDetail actionDetail) {
        this.actionDetail = actionDetail;
    }

    public ActionDetail getActionDetail() {
        return actionDetail;
    }


    public void setActionDetail(ActionDetail actionDetail) {
        this.actionDetail = actionDetail;
    }
}
