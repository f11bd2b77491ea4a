/*
 * Carries a list of StaticEvaluateDiffItem entries, storing the caller's list reference so the
 * getter returns that same list, including any changes made to it later.
 */
package com.tortelin.trainer.assistant.events.traineeCase;

import com.tortelin.trainer.assistant.domain.posture.StaticEvaluateDiffItem;

import java.util.List;

public class UpdateComparePhotoEvent {
    /**
     * Package-private and not final, so code in the same package can reassign it directly,
     * bypassing the setter.
     */
    List<StaticEvaluateDiffItem> staticEvaluateDiffItems;

    public UpdateComparePhotoEvent(List<StaticEvaluateDiffItem> staticEvaluateDiffItems) {
        this.staticEvaluateDiffItems = staticEvaluateDiffItems;
    }

    public List<StaticEvaluateDiffItem> getStaticEvaluateDiffItems() {
        return staticEvaluateDiffItems;
    }

    public void setStaticEvaluateDiffItems(List<StaticEvaluateDiffItem> staticEvaluateDiffItems) {
        this.staticEvaluateDiffItems = staticEvaluateDiffItems;
    }
}
