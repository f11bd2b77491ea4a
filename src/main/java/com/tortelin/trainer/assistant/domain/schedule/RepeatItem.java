/*
 * Holds one weekday toggle: a title fixed at construction and a selected flag, which is the only
 * mutable state and is changed through setSelected.
 */
package com.tortelin.trainer.assistant.domain.schedule;

/**
 * A weekday toggle of the repeat picker.
 */
public class RepeatItem {
    private String title;
    /**
     * Primitive, so a new item starts with whatever the constructor gives, never null.
     */
    private boolean selected;

    public RepeatItem(String title, boolean selected) {
        this.title = title;
        this.selected = selected;
    }

    public String getTitle() {
        return title;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
