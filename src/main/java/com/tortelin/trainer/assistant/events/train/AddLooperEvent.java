/*
 * Hands a TrainPlanCourseEditAdapter to the handler that starts a loop series. The event stores
 * the same reference the poster holds, so anything the handler changes on the adapter shows up in
 * the poster's view.
 */
package com.tortelin.trainer.assistant.events.train;

import com.tortelin.trainer.assistant.adapter.train.TrainPlanCourseEditAdapter;

/**
 * 开启循环系列
 */
public class AddLooperEvent {
    private TrainPlanCourseEditAdapter adapter;

    public AddLooperEvent(TrainPlanCourseEditAdapter adapter) {
        this.adapter = adapter;
    }

    public TrainPlanCourseEditAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(TrainPlanCourseEditAdapter adapter) {
        this.adapter = adapter;
    }

}
