/*
 * Holds a classification's id, name, parent id and shared state. The two-argument constructor sets
 * only id and name, leaving parentId and sharedState null.
 */
package com.tortelin.trainer.assistant.domain.action;

/**
 * 动作分类. parentId -1 is the root; sharedState is a ShareType value.
 */
public class ActionClassification {
    private Long id;
    private String name;
    private Long parentId;
    private Integer sharedState;

    public ActionClassification() {
    }

    public ActionClassification(Long id, String name) {
        this.id = id;
        this.name = name;
    }

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * parentId can be set but has no getter in this class, so nothing here reads it back.
     */
    public void setParentId(Long parentId) {
        this.parentId = parentId;
    }

    public Integer getSharedState() {
        return sharedState;
    }

    public void setSharedState(Integer sharedState) {
        this.sharedState = sharedState;
    }
}
