/*
 * Data holder for one classification entry: its ids, name, photo, type, sub-details, combined
 * actions, specs and tags, plus a selection counter. Only specs and tags are guarded against null.
 * The other list getters return whatever was set, possibly null.
 */
package com.tortelin.trainer.assistant.domain.action;

import java.util.ArrayList;
import java.util.List;

public class ActionClassificationItem {
    private Long actionId;
    private List<ActionSubDetail> actionSubDetails;
    private String actionType;
    private List<ActionCombinationItem> combinatedActions;
    private Boolean composited;
    private Long id;
    private Integer itemType;
    private String name;
    private String photoUrl;
    private List<ActionDetailSpec> specs;

    public Long getActionId() {
        return actionId;
    }

    /**
     * Returns null until a list is set, unlike getSpecs and getTags.
     */
    public List<ActionSubDetail> getActionSubDetails() {
        return actionSubDetails;
    }

    public String getActionType() {
        return actionType;
    }

    /**
     * Also null until set. There is no lazy creation here.
     */
    public List<ActionCombinationItem> getCombinatedActions() {
        return combinatedActions;
    }

    public Boolean getComposited() {
        return composited;
    }

    public Long getId() {
        return id;
    }

    public Integer getItemType() {
        return itemType;
    }

    public String getName() {
        return name;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    /**
     * Starts at 0 and changes only through setSelectNum. Nothing in this class increments it.
     */
    public int getSelectNum() {
        return selectNum;
    }

    /**
     * Creates and keeps an empty list when the field is null. After that, items a caller adds to
     * the returned list stay on this object.
     */
    public List<ActionDetailSpec> getSpecs() {
        if(specs==null){
            specs=new ArrayList<>();
        }
        return specs;
    }

    /**
     * Declared after the getters, but the order does not matter: field initializers run before any
     * method can be called.
     */
    private int selectNum=0;

    /**
     * The field starts as an empty list, yet this guard is still needed because setTags(null) can
     * clear it again.
     */
    public List<String> getTags() {
        if(tags==null){
            tags=new ArrayList<>();
        }
        return tags;
    }


    /**
     * Initialized eagerly. getTags also re-creates it lazily after a null is set.
     */
    private List<String> tags=new ArrayList<>();
    public void setActionId(Long actionId) {
        this.actionId = actionId;
    }

    public void setActionSubDetails(List<ActionSubDetail> actionSubDetails) {
        this.actionSubDetails = actionSubDetails;
    }

    public void setActionType(String actionType) {
        this.actionType = actionType;
    }

    public void setCombinatedActions(List<ActionCombinationItem> combinatedActions) {
        this.combinatedActions = combinatedActions;
    }

    public void setComposited(Boolean composited) {
        this.composited = composited;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setItemType(Integer itemType) {
        this.itemType = itemType;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public void setSelectNum(int selectNum) {
        this.selectNum = selectNum;
    }

    public void setSpecs(List<ActionDetailSpec> specs) {
        this.specs = specs;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }
}
