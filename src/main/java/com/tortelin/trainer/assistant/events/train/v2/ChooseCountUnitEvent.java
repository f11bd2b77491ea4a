/*
 * Holds a parent and a child int position, both fixed by the constructor. Fields are
 * package-private and have setters, so any receiver can read them or change them in place.
 */
package com.tortelin.trainer.assistant.events.train.v2;

/**
 * description: 选择 Count 单位 事件
 */
public class ChooseCountUnitEvent {
    /**
     * No range check is made, so negative or out-of-bounds positions are stored as given.
     */
    int parentPos;
    int childPos;

    public ChooseCountUnitEvent(int parentPos, int childPos) {
        this.parentPos = parentPos;
        this.childPos = childPos;
    }

    public int getChildPos() {
        return childPos;
    }

    public int getParentPos() {
        return parentPos;
    }

    public void setChildPos(int childPos) {
        this.childPos = childPos;
    }

    public void setParentPos(int parentPos) {
        this.parentPos = parentPos;
    }
}
