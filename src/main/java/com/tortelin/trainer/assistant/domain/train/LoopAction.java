/*
 * Holds a start and an end action id as nullable Long values with plain accessors; nothing here
 * checks that either is set or how the two relate.
 */
package com.tortelin.trainer.assistant.domain.train;

public class LoopAction {

    private Long loopStartActionId;
    private Long loopEndActionId;

    public Long getLoopEndActionId() {
        return loopEndActionId;
    }

    public Long getLoopStartActionId() {
        return loopStartActionId;
    }

    public void setLoopEndActionId(Long loopEndActionId) {
        this.loopEndActionId = loopEndActionId;
    }

    public void setLoopStartActionId(Long loopStartActionId) {
        this.loopStartActionId = loopStartActionId;
    }
}
