/*
 * Has the same shape as ChooseCountUnitEvent: a mutable pair of parent and child int positions set
 * in the constructor. The distinct class is what lets receivers tell the two apart.
 */
package com.tortelin.trainer.assistant.events.train.v2;

/**
 * description: 选择 Weight 单位时 的事件
 */
public class ChooseWeightUnitEvent {
    /**
     * Values are stored unchecked, so the reader owns any bounds rule.
     */
    int parentPos;
    int childPos;

    public ChooseWeightUnitEvent(int parentPos, int childPos) {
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
