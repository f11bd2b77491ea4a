/*
 * Wraps one ActionDetail. The field is public, so it can be read or replaced directly as well as
 * through the accessors.
 */
package com.tortelin.trainer.assistant.events.action;

import com.tortelin.trainer.assistant.domain.action.ActionDetail;

public class RefreshActionListEvent {
    public ActionDetail actionDetail;

    public RefreshActionListEvent(ActionDetail actionDetail){
        this.actionDetail = actionDetail;
    }

    public ActionDetail getActionDetail() {
        return actionDetail;
    }

    public void setActionDetail(ActionDetail actionDetail) {
        this.actionDetail = actionDetail;
    }
}
