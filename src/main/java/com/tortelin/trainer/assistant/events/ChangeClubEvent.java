/*
 * Event carrying one flag, isGoToMine, which stays false when the no-argument constructor is used
 * and no setter call follows.
 */
package com.tortelin.trainer.assistant.events;

public class ChangeClubEvent {
    boolean isGoToMine = false;

    public ChangeClubEvent() {
    }

    public boolean isGoToMine() {
        return isGoToMine;
    }

    public void setGoToMine(boolean isGoToMine) {
        this.isGoToMine = isGoToMine;
    }

    public ChangeClubEvent(boolean isGoToMine) {
        this.isGoToMine = isGoToMine;
    }
}
