/*
 * Carries two lists of ActionSource together, actionSourceList and hiddenSourceList. Both are set
 * by the only constructor, and each can be replaced alone through its own setter.
 */
package com.tortelin.trainer.assistant.events.action;

import com.tortelin.trainer.assistant.domain.action.ActionSource;

import java.util.List;

public class ActionSourceManageEvent{
    List<ActionSource> actionSourceList;
    List<ActionSource> hiddenSourceList;
    /**
     * Stores both list references as given, with neither checked, so an empty or null list passes
     * through unchanged.
     */
    public ActionSourceManageEvent(List<ActionSource> actionSourceList,List<ActionSource> hiddenSourceList){
        this.actionSourceList = actionSourceList;
        this.hiddenSourceList = hiddenSourceList;
    }
    public List<ActionSource> getActionSourceList() {
        return actionSourceList;
    }
    public List<ActionSource> getHiddenSourceList(){return hiddenSourceList;}
    public void setActionSourceList(List<ActionSource> actionSourceList) {
        this.actionSourceList = actionSourceList;
    }
    public void setHiddenSourceList(List<ActionSource> hiddenSourceList) {
        this.hiddenSourceList = hiddenSourceList;
    }
}
