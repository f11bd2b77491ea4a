/*
 * Bundles the TrainPlanAction being acted on with an int operation type. The action is kept by
 * reference, not copied. The receiver decides what each type value means, since this class defines
 * no codes.
 */
package com.tortelin.trainer.assistant.events.train.v2;

import com.tortelin.trainer.assistant.domain.train.TrainPlanAction;

/**
 * Desc ：训练计划 列表 中 trainPlanAction 动作 进行 操作时 的事件
 */
public class TrainingListModeActionOperateEvent {
    TrainPlanAction trainPlanAction;
    /**
     * 操作类型
     */
    int type;


    /**
     * The type is stored unchecked, so an unknown code reaches the receiver unchanged.
     */
    public TrainingListModeActionOperateEvent(TrainPlanAction trainPlanAction, int type) {
        this.trainPlanAction = trainPlanAction;
        this.type = type;
    }

    public TrainPlanAction getTrainPlanAction() {
        return trainPlanAction;
    }

    public int getType() {
        return type;
    }

    public void setTrainPlanAction(TrainPlanAction trainPlanAction) {
        this.trainPlanAction = trainPlanAction;
    }

    public void setType(int type) {
        this.type = type;
    }
}
