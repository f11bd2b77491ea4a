/*
 * Carries a parent index and a child index, both set in the constructor and changeable through
 * setters. No range checks are applied, so receivers must check the indices themselves.
 */
package com.tortelin.trainer.assistant.events.train.v2;

/**
 * description: 更新 底部 index 事件
 */
public class UpdateBottomIndexEvent {
    int parentIndex;
    int childIndex;

    public UpdateBottomIndexEvent(int parentIndex, int childIndex) {
        this.parentIndex = parentIndex;
        this.childIndex = childIndex;
    }

    public int getChildIndex() {
        return childIndex;
    }

    public int getParentIndex() {
        return parentIndex;
    }

    public void setChildIndex(int childIndex) {
        this.childIndex = childIndex;
    }

    public void setParentIndex(int parentIndex) {
        this.parentIndex = parentIndex;
    }
}
