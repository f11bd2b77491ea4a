/*
 * Groups four lists that make up a classification directory: action items plus created, shared and
 * sub classifications. Each getter replaces a null list with a new empty ArrayList and stores it
 * on the field. Callers therefore never get null, and items they add to a returned list stay in
 * the directory. A setter may store null again; the next get then makes a fresh empty list.
 */
package com.tortelin.trainer.assistant.domain.action;

import java.util.ArrayList;
import java.util.List;

/**
 * 动作分类目录
 */
public class ClassificationDirectory {
    //动作
    List<ActionClassificationItem> actionClassificationItems;
    //我的动作分类
    List<ActionClassification> createdClassifications;
    //共享动作分类
    List<ActionClassification> sharedClassifications;
    //子动作分类
    List<ActionClassification> subClassifications;

    /**
     * Lazy creation means a directory whose list was never set still returns a usable list, and
     * later calls return that same instance.
     */
    public List<ActionClassificationItem> getActionClassificationItems() {
        if (actionClassificationItems==null){
            actionClassificationItems = new ArrayList<>();
        }
        return actionClassificationItems;
    }

    public List<ActionClassification> getCreatedClassifications() {
        if (createdClassifications==null){
            createdClassifications = new ArrayList<>();
        }
        return createdClassifications;
    }

    public List<ActionClassification> getSharedClassifications() {
        if (sharedClassifications==null){
            sharedClassifications = new ArrayList<>();
        }
        return sharedClassifications;
    }

    public List<ActionClassification> getSubClassifications() {
        if (subClassifications==null){
            subClassifications = new ArrayList<>();
        }
        return subClassifications;
    }

    public void setActionClassificationItems(List<ActionClassificationItem> actionClassificationItems) {
        this.actionClassificationItems = actionClassificationItems;
    }

    public void setCreatedClassifications(List<ActionClassification> createdClassifications) {
        this.createdClassifications = createdClassifications;
    }

    public void setSharedClassifications(List<ActionClassification> sharedClassifications) {
        this.sharedClassifications = sharedClassifications;
    }

    public void setSubClassifications(List<ActionClassification> subClassifications) {
        this.subClassifications = subClassifications;
    }
}
