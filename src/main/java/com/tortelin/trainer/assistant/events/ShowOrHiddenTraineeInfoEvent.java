/*
 * Event carrying one boolean flag, set at construction and read through isShow.
 */
package com.tortelin.trainer.assistant.events;

public class ShowOrHiddenTraineeInfoEvent {
    private boolean show;

    public ShowOrHiddenTraineeInfoEvent(boolean show) {
        this.show = show;
    }

    public boolean isShow() {
        return show;
    }
}
