/*
 * Reports an edit to an action, a group or both, using three flags whose values depend on which
 * constructor is used. isDelete starts true, and isDeleteGroup and updateData start false. Only
 * the action-only constructor turns updateData on without an argument. For example, new
 * ModifyActionOrGroupEvent(action) yields isDelete true, updateData true and isDeleteGroup false,
 * whereas new ModifyActionOrGroupEvent(group) yields isDelete true and updateData false.
 */
package com.tortelin.trainer.assistant.events.train;

import com.tortelin.trainer.assistant.domain.train.TrainPlanAction;
import com.tortelin.trainer.assistant.domain.train.TrainPlanGroup;

/**
 * 编辑申请和练套或添加动作或添加练套
 */
public class ModifyActionOrGroupEvent {

    private TrainPlanAction trainPlanAction;
    private TrainPlanGroup trainPlanGroup;

    /**
     * Defaults to true, so every constructor without an isDelete parameter reports isDelete() as
     * true.
     */
    private boolean isDelete = true;
    private boolean isDeleteGroup = false;
    /**
     * Package-private, unlike the other two flags, so same-package code can change it directly.
     */
    boolean updateData = false;

    /**
     * Sets updateData true without an argument, and isDelete keeps its default of true; no other
     * constructor does this.
     */
    public ModifyActionOrGroupEvent(TrainPlanAction trainPlanAction) {
        this.trainPlanAction = trainPlanAction;
        updateData = true;
    }

    public TrainPlanAction getTrainPlanAction() {
        return trainPlanAction;
    }

    public TrainPlanGroup getTrainPlanGroup() {
        return trainPlanGroup;
    }

    public boolean isDelete() {
        return isDelete;
    }

    public boolean isDeleteGroup() {
        return isDeleteGroup;
    }

    public boolean isUpdateData() {
        return updateData;
    }

    public void setDelete(boolean delete) {
        isDelete = delete;
    }

    public void setDeleteGroup(boolean deleteGroup) {
        isDeleteGroup = deleteGroup;
    }

    public void setTrainPlanAction(TrainPlanAction trainPlanAction) {
        this.trainPlanAction = trainPlanAction;
    }

    public void setTrainPlanGroup(TrainPlanGroup trainPlanGroup) {
        this.trainPlanGroup = trainPlanGroup;
    }

    public void setUpdateData(boolean updateData) {
        this.updateData = updateData;
    }

    /**
     * Leaves trainPlanAction null and updateData false.
     */
    public ModifyActionOrGroupEvent(TrainPlanGroup trainPlanGroup) {

        this.trainPlanGroup = trainPlanGroup;

    }


    /**
     * Leaves updateData false; use the three-argument form to request a data update together with
     * an explicit isDelete.
     */
    public ModifyActionOrGroupEvent(boolean isDelete, TrainPlanAction trainPlanAction) {
        this.isDelete = isDelete;
        this.trainPlanAction = trainPlanAction;

    }

    public ModifyActionOrGroupEvent(boolean isDelete, TrainPlanAction trainPlanAction, boolean updateData) {
        this.isDelete = isDelete;
        this.trainPlanAction = trainPlanAction;
        this.updateData = updateData;
    }

    /**
     * Leaves trainPlanAction null and updateData false.
     */
    public ModifyActionOrGroupEvent(boolean isDelete, TrainPlanGroup trainPlanGroup) {

        this.isDelete = isDelete;
        this.trainPlanGroup = trainPlanGroup;
    }

    /**
     * isDelete stays true and isDeleteGroup false, even though both an action and a group are
     * given.
     */
    public ModifyActionOrGroupEvent(TrainPlanAction trainPlanAction, TrainPlanGroup trainPlanGroup) {
        this.trainPlanAction = trainPlanAction;
        this.trainPlanGroup = trainPlanGroup;
    }

    /**
     * isDelete stays at its default of true regardless of the isDeleteGroup value passed.
     */
    public ModifyActionOrGroupEvent(TrainPlanAction trainPlanAction, TrainPlanGroup trainPlanGroup, boolean isDeleteGroup) {
        this.trainPlanAction = trainPlanAction;
        this.trainPlanGroup = trainPlanGroup;
        this.isDeleteGroup = isDeleteGroup;
    }
}
