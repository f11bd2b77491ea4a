/*
 * Carries two list positions and a rest time so a handler can apply that rest time to a range of
 * items.
 */
package com.tortelin.trainer.assistant.events.train;

/**
 * 练套组间休闲时间 & 练套间休闲时间
 */
public class RestTimeEvent {
    /**
     * No check keeps itemPos at or below endPos or within a list's bounds, so handlers must
     * validate the pair before indexing.
     */
    int itemPos;
    int endPos;
    /**
     * Stored as a raw int with no unit or range enforced here.
     */
    int restTime;

    public RestTimeEvent(int itemPos, int endPos, int restTime) {
        this.itemPos = itemPos;
        this.endPos = endPos;
        this.restTime = restTime;
    }

    public int getEndPos() {
        return endPos;
    }

    public int getItemPos() {
        return itemPos;
    }

    public int getRestTime() {
        return restTime;
    }

    public void setEndPos(int endPos) {
        this.endPos = endPos;
    }

    public void setItemPos(int itemPos) {
        this.itemPos = itemPos;
    }

    public void setRestTime(int restTime) {
        this.restTime = restTime;
    }
}
