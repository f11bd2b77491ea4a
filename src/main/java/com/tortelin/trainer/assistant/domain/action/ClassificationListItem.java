/*
 * One entry of a multi-type list, holding a classification, a classification item or a header
 * string together with an item type chosen by the caller. Each constructor fills just one of the
 * three payloads, so the other two stay null until a setter changes them.
 */
package com.tortelin.trainer.assistant.domain.action;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class ClassificationListItem  implements MultiItemEntity {
    ActionClassification actionClassification;
    String header;
    ActionClassificationItem actionClassificationItem;
    int itemType;

    public ClassificationListItem(ActionClassification actionClassification,int type) {
        this.actionClassification = actionClassification;
        this.itemType = type;
    }

    public ActionClassification getActionClassification() {
        return actionClassification;
    }

    public ActionClassificationItem getActionClassificationItem() {
        return actionClassificationItem;
    }

    public String getHeader() {
        return header;
    }

    /**
     * The multi-item adapter reads this value to choose a layout. The value is whatever the caller
     * passed, so it must match which payload field is filled.
     */
    @Override
    public int getItemType() {
        return itemType;
    }

    public void setActionClassification(ActionClassification actionClassification) {
        this.actionClassification = actionClassification;
    }

    public void setActionClassificationItem(ActionClassificationItem actionClassificationItem) {
        this.actionClassificationItem = actionClassificationItem;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public ClassificationListItem(ActionClassificationItem actionClassificationItem,int type) {
        this.actionClassificationItem = actionClassificationItem;
        this.itemType = type;
    }

    /**
     * Header rows carry only the title; both classification getters return null for them.
     */
    public ClassificationListItem(String header,int type) {
        this.header = header;
        this.itemType = type;
    }
}
