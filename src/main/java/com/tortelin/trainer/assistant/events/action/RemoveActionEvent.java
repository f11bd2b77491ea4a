/*
 * Pairs an ActionDetail with an int pos, both set in the constructor and each replaceable by its
 * setter.
 */
package com.tortelin.trainer.assistant.events.action;

import com.tortelin.trainer.assistant.domain.action.ActionDetail;

public class RemoveActionEvent {
    private ActionDetail actionDetail;
    /**
     * Any int is accepted; nothing here checks that pos is non-negative or within a list's bounds.
     */
    private int pos;

    public RemoveActionEvent(ActionDetail actionDetail, int pos) {
        this.actionDetail = actionDetail;
        this.pos = pos;
    }

    public ActionDetail getActionDetail() {
        return actionDetail;
    }

    public int getPos() {
        return pos;
    }

    public void setActionDetail(ActionDetail actionDetail) {
        this.actionDetail = actionDetail;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }
}
