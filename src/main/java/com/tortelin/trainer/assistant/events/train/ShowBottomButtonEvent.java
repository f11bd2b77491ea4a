/*
 * Event carrying one boolean show flag, set at construction and read through isShow.
 */
package com.tortelin.trainer.assistant.events.train;

public class ShowBottomButtonEvent {
    private boolean show;

    public ShowBottomButtonEvent(boolean show) {
        this.show = show;
    }

    public boolean isShow() {
        return show;
    }
}
