/*
 * Bundles a View, a ClassificationListItem and an int pos from a single constructor; each field
 * has its own getter and setter.
 */
package com.tortelin.trainer.assistant.events.action;

import android.view.View;

import com.tortelin.trainer.assistant.domain.action.ClassificationListItem;

/**
 * 选择分类问题动作事件
 */
public class SelectClassificationActionEvent {
    /**
     * The view is held by reference for the whole lifetime of the event.
     */
    private View view;
    private ClassificationListItem classificationListItem;
    /**
     * Not range-checked, so a reader using pos as a list index must verify it first.
     */
    private int pos;

    public SelectClassificationActionEvent(View view, ClassificationListItem classificationListItem, int pos) {
        this.view = view;
        this.classificationListItem = classificationListItem;
        this.pos = pos;
    }

    public ClassificationListItem getClassificationListItem() {
        return classificationListItem;
    }

    public int getPos() {
        return pos;
    }

    public View getView() {
        return view;
    }

    public void setClassificationListItem(ClassificationListItem classificationListItem) {
        this.classificationListItem = classificationListItem;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }

    public void setView(View view) {
        this.view = view;
    }
}
