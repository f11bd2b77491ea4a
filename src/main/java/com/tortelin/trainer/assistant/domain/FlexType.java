/*
 * Pairs a description string with a selected flag that starts false, both read and written only
 * through plain accessors.
 */
package com.tortelin.trainer.assistant.domain;

/**
 * 收集健身计划类型
 */

public class FlexType {
    private String desc;
    private boolean isSelected;

    public String getDesc() {
        return desc;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
