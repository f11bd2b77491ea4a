/*
 * Event carrying a single select-all flag, set by the constructor and changeable later through
 * setSelectAll.
 */
package com.tortelin.trainer.assistant.events;

public class SelectAllTrainerEvent {
    boolean isSelectAll;

    public SelectAllTrainerEvent(boolean isSelectAll) {
        this.isSelectAll = isSelectAll;
    }

    public boolean isSelectAll() {
        return isSelectAll;
    }

    public void setSelectAll(boolean selectAll) {
        isSelectAll = selectAll;
    }
}
