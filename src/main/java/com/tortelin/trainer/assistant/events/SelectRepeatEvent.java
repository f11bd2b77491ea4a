/*
 * Event holding a list of repeat values and a flag saying whether any of them were chosen.
 */
package com.tortelin.trainer.assistant.events;

import java.util.List;

public class SelectRepeatEvent {

    private List<Integer> repeat;

    private boolean repeatSelected;

    /**
     * Derives the flag from the list: null or an empty list gives false, while a list such as [1,
     * 3] gives true.
     */
    public SelectRepeatEvent(List<Integer> repeat) {
        this(repeat, !(repeat == null || repeat.isEmpty()));
    }

    public List<Integer> getRepeat() {
        return repeat;
    }

    public boolean isRepeatSelected() {
        return repeatSelected;
    }

    /**
     * Does not update repeatSelected, so after this call the flag can disagree with the list.
     */
    public void setRepeat(List<Integer> repeat) {
        this.repeat = repeat;
    }

    public void setRepeatSelected(boolean repeatSelected) {
        this.repeatSelected = repeatSelected;
    }

    public SelectRepeatEvent(List<Integer> repeat, boolean repeatSelected) {
        this.repeat = repeat;
        this.repeatSelected = repeatSelected;
    }
}
