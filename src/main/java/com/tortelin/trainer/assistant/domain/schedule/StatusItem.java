package com.tortelin.trainer.assistant.domain.schedule;

/**
 * A status filter of the team schedule: its name, colour and whether it is shown.
 */
public class StatusItem {
    private String name;
    private int color;//R.color id
    private boolean selected;

    public StatusItem(String name, int color, boolean selected) {
        this.name = name;
        this.color = color;
        this.selected = selected;
    }

    public String getName() {
        return name;
    }

    public int getColor() {
        return color;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
