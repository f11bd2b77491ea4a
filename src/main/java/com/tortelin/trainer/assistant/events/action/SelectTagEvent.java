/*
 * Carries a list of tag strings, optionally with an int clubDictType and a Long actionModeId.
 */
package com.tortelin.trainer.assistant.events.action;

import java.util.List;

/**
 * 选择记录完成事件
 */
public class SelectTagEvent {
    List<String> tags;
    int clubDictType;
    /**
     * Boxed Long, so it can be null, unlike clubDictType.
     */
    Long actionModeId;

    /**
     * Leaves clubDictType at 0 and actionModeId null, so a reader cannot tell this form from the
     * full constructor given 0 and null.
     */
    public SelectTagEvent(List<String> tags) {
        this.tags = tags;
    }

    public Long getActionModeId() {
        return actionModeId;
    }

    public int getClubDictType() {
        return clubDictType;
    }

    public List<String> getTags() {
        return tags;
    }

    public void setActionModeId(Long actionModeId) {
        this.actionModeId = actionModeId;
    }

    public void setClubDictType(int clubDictType) {
        this.clubDictType = clubDictType;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public SelectTagEvent(List<String> tags, int clubDictType, Long actionModeId){
        this.tags = tags;
        this.clubDictType = clubDictType;
        this.actionModeId = actionModeId;
    }
}
