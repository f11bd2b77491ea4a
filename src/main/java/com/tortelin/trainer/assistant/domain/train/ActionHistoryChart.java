/*
 * Mutable holder that pairs a list of ActionHistory records with a title and an int colour
 * resource id, with plain getters and setters and no defaults.
 */
package com.tortelin.trainer.assistant.domain.train;

import java.util.List;

public class ActionHistoryChart {
    List<ActionHistory> actionHistories;
    /**
     * Being a primitive int, this is 0 until set.
     */
    int colorResId;
    String title;

    public List<ActionHistory> getActionHistories() {
        return actionHistories;
    }

    public int getColorResId() {
        return colorResId;
    }

    public String getTitle() {
        return title;
    }

    public void setActionHistories(List<ActionHistory> actionHistories) {
        this.actionHistories = actionHistories;
    }

    public void setColorResId(int colorResId) {
        this.colorResId = colorResId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}
