/*
 * Wraps one StaticEvaluate reference, stored as passed, with a getter and a setter that replaces
 * it.
 */
package com.tortelin.trainer.assistant.events.posture;

import com.tortelin.trainer.assistant.domain.posture.StaticEvaluate;

public class UpdateStaticEvaluateEvent {
    StaticEvaluate staticEvaluate;

    public UpdateStaticEvaluateEvent(final StaticEvaluate staticEvaluate) {
        this.staticEvaluate = staticEvaluate;
    }

    public StaticEvaluate getStaticEvaluate() {
        return this.staticEvaluate;
    }

    public void setStaticEvaluate(final StaticEvaluate staticEvaluate) {
        this.staticEvaluate = staticEvaluate;
    }
}
