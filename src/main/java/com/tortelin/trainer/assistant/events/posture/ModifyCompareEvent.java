/*
 * Holds one StaticEvaluateDiffItem, like AddNewCompareEvent; only the class name separates a
 * modify from an add.
 */
package com.tortelin.trainer.assistant.events.posture;

import com.tortelin.trainer.assistant.domain.posture.StaticEvaluateDiffItem;

public class ModifyCompareEvent {
    StaticEvaluateDiffItem staticEvaluateDiffItem;
    public ModifyCompareEvent(final StaticEvaluateDiffItem staticEvaluateDiffItem) {
        this.staticEvaluateDiffItem = staticEvaluateDiffItem;
    }

    public StaticEvaluateDiffItem getStaticEvaluateDiffItem() {
        return this.staticEvaluateDiffItem;
    }

    public void setStaticEvaluateDiffItem(final StaticEvaluateDiffItem staticEvaluateDiffItem) {
        this.staticEvaluateDiffItem = staticEvaluateDiffItem;
    }
}
