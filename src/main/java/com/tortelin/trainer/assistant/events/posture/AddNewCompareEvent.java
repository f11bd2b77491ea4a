/*
 * Holds one StaticEvaluateDiffItem with a getter and setter; ModifyCompareEvent has exactly the
 * same shape, so only the class separates an add from a modify.
 */
package com.tortelin.trainer.assistant.events.posture;

import com.tortelin.trainer.assistant.domain.posture.StaticEvaluateDiffItem;

public class AddNewCompareEvent {
    StaticEvaluateDiffItem staticEvaluateDiffItem;
    public AddNewCompareEvent(final StaticEvaluateDiffItem staticEvaluateDiffItem) {
        this.staticEvaluateDiffItem = staticEvaluateDiffItem;
    }

    public StaticEvaluateDiffItem getStaticEvaluateDiffItem() {
        return this.staticEvaluateDiffItem;
    }

    public void setStaticEvaluateDiffItem(final StaticEvaluateDiffItem staticEvaluateDiffItem) {
        this.staticEvaluateDiffItem = staticEvaluateDiffItem;
    }
}
