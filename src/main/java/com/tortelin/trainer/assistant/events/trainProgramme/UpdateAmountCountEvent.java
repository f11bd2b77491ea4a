package com.tortelin.trainer.assistant.events.trainProgramme;

/**
 * description: 刷新 组次/次数 和 总数量 的事件
 */
public class UpdateAmountCountEvent {
    /**
     * No payload: the event type alone asks for the counts and totals to refresh.
     */
    public UpdateAmountCountEvent() {
    }
}
