package com.tortelin.trainer.assistant.domain.action;

/**
 * A titled text value of an action's key points.
 */
public class ActionPoint {
    private String title;
    private String val;

    public ActionPoint(String title, String val) {
        this.title = title;
        this.val = val;
    }

    public String getTitle() {
        return title;
    }

    public String getVal() {
        return val;
    }

    public void setVal(String val) {
        this.val = val;
    }
}
