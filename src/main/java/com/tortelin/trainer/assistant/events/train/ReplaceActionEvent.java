/*
 * Carries the ActionDetail chosen as the replacement; the action being replaced is not part of
 * this event.
 */
package com.tortelin.trainer.assistant.events.train;

import com.tortelin.trainer.assistant.domain.action.ActionDetail;

/**
 * 替换动作
 */
public class ReplaceActionEvent {
    ActionDetail actionDetail;

    public ReplaceActionEvent(ActionDetail actionDetail) {

        this.actionDetail = actionDetail;
    }

    public ActionDetail getActionDetail() {
        return actionDetail;
    }

    public void setActionDetail(ActionDetail actionDetail) {
        this.actionDetail = actionDetail;
    }
}
