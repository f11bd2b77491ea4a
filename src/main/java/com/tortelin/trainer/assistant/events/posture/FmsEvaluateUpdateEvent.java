/*
 * Wraps one FmsItem, stored as given and exposed through a getter and setter.
 */
package com.tortelin.trainer.assistant.events.posture;

import com.tortelin.trainer.assistant.domain.posture.fms.FmsItem;

public class FmsEvaluateUpdateEvent {
    FmsItem fmsItem;

    public FmsEvaluateUpdateEvent(final FmsItem fmsItem) {
        this.fmsItem = fmsItem;
    }

    public FmsItem getFmsItem() {
        return this.fmsItem;
    }

    public void setFmsItem(final FmsItem fmsItem) {
        this.fmsItem = fmsItem;
    }
}
