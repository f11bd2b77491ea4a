/*
 * Reports a batch change to an action's groups. It is built only through Builder, because the
 * constructor is private. Builder fields start at isDelete false, updateData false and count 0,
 * and build() copies them into the event. Unlike ModifyActionOrGroupEvent, isDelete defaults to
 * false here. After building, the outer setters can still change every field.
 */
package com.tortelin.trainer.assistant.events.train;

import com.tortelin.trainer.assistant.domain.train.TrainPlanAction;
import com.tortelin.trainer.assistant.domain.train.TrainPlanGroup;

import java.util.List;

/**
 * 编辑申请和练套 (批量添加动作或添加练套)
 */
public class ModifyBatchGroupEvent {

    private List<TrainPlanGroup> trainPlanGroups;
    private TrainPlanAction trainPlanAction;
    private boolean isDelete = false;
    private boolean updateData = false;
    /**
     * Plain int defaulting to 0; the sign and meaning of the count are left to the poster, since
     * nothing here links it to isDelete.
     */
    private int deleteOrAddCount;

    public int getDeleteOrAddCount() {
        return deleteOrAddCount;
    }

    public TrainPlanAction getTrainPlanAction() {
        return trainPlanAction;
    }

    public List<TrainPlanGroup> getTrainPlanGroups() {
        return trainPlanGroups;
    }

    public boolean isDelete() {
        return isDelete;
    }

    public boolean isUpdateData() {
        return updateData;
    }

    public void setDelete(boolean delete) {
        isDelete = delete;
    }

    public void setDeleteOrAddCount(int deleteOrAddCount) {
        this.deleteOrAddCount = deleteOrAddCount;
    }

    public void setTrainPlanAction(TrainPlanAction trainPlanAction) {
        this.trainPlanAction = trainPlanAction;
    }

    public void setTrainPlanGroups(List<TrainPlanGroup> trainPlanGroups) {
        this.trainPlanGroups = trainPlanGroups;
    }

    public void setUpdateData(boolean updateData) {
        this.updateData = updateData;
    }

    /**
     * Copies the builder's values at build time, so later builder calls do not change an event
     * already built, although the group list itself is shared by reference.
     */
    private ModifyBatchGroupEvent(Builder builder) {
        isDelete = builder.isDelete;
        trainPlanGroups = builder.trainPlanGroups;
        trainPlanAction = builder.trainPlanAction;
        deleteOrAddCount = builder.deleteOrAddCount;
        updateData = builder.updateData;
    }

    /**
     * Equivalent to new Builder(), since the Builder constructor is also public.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Each setter stores its value and returns the same builder, so calls chain, for example
     * builder().isDelete(true).deleteOrAddCount(2).build().
     */
    public static class Builder {
        private List<TrainPlanGroup> trainPlanGroups;
        private TrainPlanAction trainPlanAction;
        private boolean isDelete = false;
        private boolean updateData = false;
        private int deleteOrAddCount;

        public Builder() {
        }

        public Builder isDelete(boolean val) {
            isDelete = val;
            return this;
        }

        public Builder trainPlanGroups(List<TrainPlanGroup> val) {
            trainPlanGroups = val;
            return this;
        }

        public Builder trainPlanAction(TrainPlanAction val) {
            trainPlanAction = val;
            return this;
        }

        public Builder deleteOrAddCount(int val) {
            deleteOrAddCount = val;
            return this;
        }


        /**
         * The capitalized parameter differs from the field name, so the unqualified assignment
         * below writes the builder field.
         */
        public Builder updateData(boolean UpdateData) {
            updateData = UpdateData;
            return this;
        }

        /**
         * May be called more than once; each call makes a new event, and those events share the
         * same trainPlanGroups list.
         */
        public ModifyBatchGroupEvent build() {
            return new ModifyBatchGroupEvent(this);
        }
    }
}
