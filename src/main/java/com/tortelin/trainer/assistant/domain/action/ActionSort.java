/*
 * Mutable holder for one sorting or grouping entry: a type string, a list of action modes, a list
 * of action types, and two flags for whether the entry is expanded and whether it is sorted. Only
 * the action type list is created on demand. The other fields return whatever was set.
 */
package com.tortelin.trainer.assistant.domain.action;

import com.tortelin.trainer.assistant.domain.CourseReserveEvent;

import java.util.ArrayList;
import java.util.List;

public class ActionSort {
    List<CourseReserveEvent> actionModes;
    List<ActionType> actionTypeList;


    String type;

    /**
     * Returns null until setActionModes is called, unlike getActionTypeList.
     */
    public List<CourseReserveEvent> getActionModes() {
        return actionModes;
    }

    public List<ActionType> getActionTypeList() {
        if(actionTypeList==null){
            actionTypeList=new ArrayList<>();
        }
        return actionTypeList;
    }

    public String getType() {
        return type;
    }

    /**
     * Both flags default to false and change only through their setters.
     */
    public boolean isExpand() {
        return isExpand;
    }

    boolean isExpand;

    public boolean isSort() {
        return isSort;
    }

    boolean isSort;

    public void setActionModes(List<CourseReserveEvent> actionModes) {
        this.actionModes = actionModes;
    }

    public void setActionTypeList(List<ActionType> actionTypeList) {
        this.actionTypeList = actionTypeList;
    }

    public void setExpand(boolean expand) {
        isExpand = expand;
    }

    public void setSort(boolean sort) {
        isSort = sort;
    }

    public void setType(String type) {
        this.type = type;
    }
}
