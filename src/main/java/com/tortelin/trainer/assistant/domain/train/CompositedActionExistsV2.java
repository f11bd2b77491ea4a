/*
 * Mutable pair of an exists flag and an ActionDetail, both set by the only constructor and
 * changeable afterwards through setters; nothing here checks that the flag matches whether action
 * is null.
 */
package com.tortelin.trainer.assistant.domain.train;

import com.tortelin.trainer.assistant.domain.action.ActionDetail;

public class CompositedActionExistsV2 {
    boolean exists;
    ActionDetail action;
    public CompositedActionExistsV2(boolean exists, ActionDetail action) {
        this.exists = exists;
        this.action  = action;
    }

    public ActionDetail getAction() {
        return action;
    }

    public boolean isExists() {
        return exists;
    }

    public void setAction(ActionDetail action) {
        this.action = action;
    }

    public void setExists(boolean exists) {
        this.exists = exists;
    }
}
