/*
 * Pairs a ClassificationListItem with an int pos, both given to the single constructor, and
 * exposes each through its own getter and setter.
 */
package com.tortelin.trainer.assistant.events.action;

import com.tortelin.trainer.assistant.domain.action.ClassificationListItem;

public class RemoveClassificationActionEvent {
    private ClassificationListItem classificationListItem;
    /**
     * No range is enforced here, so a reader that indexes a list with pos must check it against
     * the list size itself.
     */
    private int pos;

    public RemoveClassificationActionEvent(ClassificationListItem classificationListItem, int pos) {
        this.classificationListItem = classificationListItem;
        this.pos = pos;
    }

    public ClassificationListItem getClassificationListItem() {
        return classificationListItem;
    }

    public int getPos() {
        return pos;
    }

    public void setClassificationListItem(ClassificationListItem classificationListItem) {
        this.classificationListItem = classificationListItem;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }
}
