/*
 * Marker type with no fields; only the class carries meaning.
 */
package com.tortelin.trainer.assistant.events.trainProgramme;

/**
 * 跳转至 训练计划列表Activity 的事件
 */
public class GoToTrainPlanListActivityEvent {

    public GoToTrainPlanListActivityEvent() {
    }
}
