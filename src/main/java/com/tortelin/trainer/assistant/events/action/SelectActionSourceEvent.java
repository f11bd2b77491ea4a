/*
 * Wraps one ActionSource reference, passed to the constructor and readable or replaceable through
 * its accessors without checks.
 */
package com.tortelin.trainer.assistant.events.action;

import com.tortelin.trainer.assistant.domain.action.ActionSource;

public class SelectActionSourceEvent {
    ActionSource actionSource;

    public SelectActionSourceEvent(ActionSource actionSource) {
        this.actionSource = actionSource;
    }

    public ActionSource getActionSource() {
        return actionSource;
    }

    public void setActionSource(ActionSource actionSource) {
        this.actionSource = actionSource;
    }
}
