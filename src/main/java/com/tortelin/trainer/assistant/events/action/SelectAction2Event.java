/*
 * Carries an ActionDetail with an int pos, the same shape as SelectActionEvent without the View.
 */
package com.tortelin.trainer.assistant.events.action;

import com.tortelin.trainer.assistant.domain.action.ActionDetail;

/**
 * 选择动作task中
 */
public class SelectAction2Event {
    private ActionDetail actionDetail;
    /**
     * Taken as given with no bounds check, so any int, including a negative one, passes through.
     */
    private int pos;

    public SelectAction2Event(ActionDetail actionDetail, int pos) {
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
