/*
 * Wraps one DynamicEvaluate reference, stored as passed and exposed through a getter and setter
 * without copying.
 */
package com.tortelin.trainer.assistant.events.posture;

import com.tortelin.trainer.assistant.domain.posture.DynamicEvaluate;

public class UpdateDynamicEvaluateEvent {
    DynamicEvaluate dynamicEvaluate;

    public UpdateDynamicEvaluateEvent(final DynamicEvaluate dynamicEvaluate) {
        this.dynamicEvaluate = dynamicEvaluate;
    }

    public DynamicEvaluate getDynamicEvaluate() {
        return this.dynamicEvaluate;
    }

    public void setDynamicEvaluate(final DynamicEvaluate dynamicEvaluate) {
        this.dynamicEvaluate = dynamicEvaluate;
    }
}
