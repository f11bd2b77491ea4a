/*
 * Carries a list of ActionDetail along with either a list type or an expand flag. The two
 * constructors set different companion values. Whichever value a constructor does not set keeps
 * its default: 0 for listType, false for expand.
 */
package com.tortelin.trainer.assistant.events.train;

import com.tortelin.trainer.assistant.domain.action.ActionDetail;

import java.util.List;

public class SelectedActionEvent {
    public boolean isExpand() {
        return expand;
    }

    public void setExpand(boolean expand) {
        this.expand = expand;
    }

    /**
     * False when the (int, List) constructor is used.
     */
    boolean expand;

    public List<ActionDetail> getActionDetails() {
        return actionDetails;
    }

    public void setActionDetails(List<ActionDetail> actionDetails) {
        this.actionDetails = actionDetails;
    }

    List<ActionDetail> actionDetails;

    public int getListType() {
        return listType;
    }

    public void setListType(int listType) {
        this.listType = listType;
    }

    /**
     * Stays 0 under the (List, boolean) constructor. For example, new SelectedActionEvent(details,
     * true) gives listType 0.
     */
    int listType;

    public SelectedActionEvent(int listType, List<ActionDetail> actionDetails){
        this.listType = listType;
        this.actionDetails = actionDetails;
    }

    public SelectedActionEvent(List<ActionDetail> actionDetails, boolean expand){
        this.actionDetails = actionDetails;
        this.expand = expand;
    }


}
