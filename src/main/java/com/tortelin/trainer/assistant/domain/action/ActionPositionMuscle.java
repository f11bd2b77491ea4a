package com.tortelin.trainer.assistant.domain.action;

/**
 * A muscle of an action position, selectable in the picker.
 */
public class ActionPositionMuscle {
    private String name;
    private boolean select;

    public ActionPositionMuscle(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
