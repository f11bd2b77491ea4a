/*
 * Holds three lists: action sources, action types and action details. Each getter creates an empty
 * list the first time it finds its field null, so callers can iterate over it or add to it without
 * a null check.
 */
package com.tortelin.trainer.assistant.domain.action;

import java.util.ArrayList;
import java.util.List;

public class Action {
    List<ActionSource> actionSources;
public List<ActionSource> getActionSources(){
    // Setters may store null, so this check runs on every call. A list passed to the setter is
    // kept as given.
    if(actionSources==null){
        actionSources=new ArrayList<>();
    }
    return actionSources;
}
    List<ActionType> actionTypes;
    public List<ActionType> getActionTypes(){
        if(actionTypes==null){
            actionTypes=new ArrayList<>();
        }
        return actionTypes;
    }
    List<ActionDetail> actions;
    public List<ActionDetail> getActions(){
        if(actions==null){
            actions=new ArrayList<>();
        }
        return actions;
    }
    public void setActionSources(List<ActionSource> actionSources) {
        this.actionSources = actionSources;
    }

    public void setActionTypes(List<ActionType> actionTypes) {
        this.actionTypes = actionTypes;
    }

    public void setActions(List<ActionDetail> actions) {
        this.actions = actions;
    }

}
