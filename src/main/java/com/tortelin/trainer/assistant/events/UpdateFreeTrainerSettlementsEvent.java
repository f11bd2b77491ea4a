/*
 * Event carrying one integer count, set at construction and returned by getCount.
 */
package com.tortelin.trainer.assistant.events;

public class UpdateFreeTrainerSettlementsEvent {
    private int count;

    public UpdateFreeTrainerSettlementsEvent(int count) {
        this.count = count;
    }

    public int getCount() {
        return count;
    }
}
