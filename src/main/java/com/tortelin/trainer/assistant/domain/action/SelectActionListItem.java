/*
 * One entry of the action-selection list, holding either a classification item or an action
 * detail. The single-argument constructors fix the item type the adapter uses to choose a layout:
 * 1 for a classification item, 0 for an action detail.
 */
package com.tortelin.trainer.assistant.domain.action;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class SelectActionListItem implements MultiItemEntity {
    ActionClassificationItem actionClassificationItem;
    ActionDetail actionDetail;
    int itemType;

    public ActionClassificationItem getActionClassificationItem() {
        return actionClassificationItem;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public ActionDetail getActionDetail() {
        return actionDetail;
    }

    public void setActionClassificationItem(ActionClassificationItem actionClassificationItem) {
        this.actionClassificationItem = actionClassificationItem;
    }

    public void setActionDetail(ActionDetail actionDetail) {
        this.actionDetail = actionDetail;
    }

    public SelectActionListItem(ActionClassificationItem actionClassificationItem) {
        this.actionClassificationItem = actionClassificationItem;
        itemType=1;
    }

    public SelectActionListItem(ActionDetail actionDetail) {
        this.actionDetail = actionDetail;
        itemType=0;
    }

    /**
     * Lets the caller give an action detail a type other than 0, so the list can show another
     * layout for it.
     */
    public SelectActionListItem(ActionDetail actionDetail,int itemType) {
        this.actionDetail = actionDetail;
        this.itemType=itemType;
    }
}
