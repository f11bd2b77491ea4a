/*
 * Carries the first and last TrainPlanAction of a looped span together with one of three adapter
 * kinds, so a handler can cancel the loop in the list that raised it. Each constructor fills both
 * actions and exactly one adapter field and leaves the other two null. A handler can therefore
 * tell which list posted the event by checking which adapter getter returns non-null. The setters
 * can fill more than one adapter, and after that this one-adapter rule no longer holds.
 */
package com.tortelin.trainer.assistant.events.train;

import com.tortelin.trainer.assistant.adapter.train.TrainPlanCourseEditAdapter;
import com.tortelin.trainer.assistant.adapter.v2.TrainPlanCourseEditAdapterV2;
import com.tortelin.trainer.assistant.adapter.v2.TrainingListModeChildAdapter;
import com.tortelin.trainer.assistant.domain.train.TrainPlanAction;

/**
 * 取消循环系列
 */

public class CancelLooperEvent {
    private TrainPlanAction startLooperAction;
    private TrainPlanAction endLooperAction;
    /**
     * Set only by the constructor whose third parameter is TrainPlanCourseEditAdapter; null for
     * the other two constructors.
     */
    private TrainPlanCourseEditAdapter adapter;
    /**
     * Non-null only when the event comes from the TrainPlanCourseEditAdapterV2 overload or is
     * later set through setAdapterV2.
     */
    private TrainPlanCourseEditAdapterV2 adapterV2;

    /**
     * Filled only by the TrainingListModeChildAdapter overload; handlers must null-check it before
     * use.
     */
    private TrainingListModeChildAdapter trainingListModeChildAdapter;


    /**
     * The three constructors differ only in the type of their third parameter, so a call passing a
     * bare null there will not compile until the null is cast to one adapter type.
     */
    public CancelLooperEvent(TrainPlanAction startLooperAction, TrainPlanAction endLooperAction, TrainPlanCourseEditAdapter adapter) {
        this.startLooperAction = startLooperAction;
        this.endLooperAction = endLooperAction;
        this.adapter = adapter;
    }

    public TrainPlanCourseEditAdapter getAdapter() {
        return adapter;
    }

    public TrainPlanCourseEditAdapterV2 getAdapterV2() {
        return adapterV2;
    }

    public TrainPlanAction getEndLooperAction() {
        return endLooperAction;
    }

    public TrainPlanAction getStartLooperAction() {
        return startLooperAction;
    }

    public TrainingListModeChildAdapter getTrainingListModeChildAdapter() {
        return trainingListModeChildAdapter;
    }

    public void setAdapter(TrainPlanCourseEditAdapter adapter) {
        this.adapter = adapter;
    }

    public void setAdapterV2(TrainPlanCourseEditAdapterV2 adapterV2) {
        this.adapterV2 = adapterV2;
    }

    public void setEndLooperAction(TrainPlanAction endLooperAction) {
        this.endLooperAction = endLooperAction;
    }

    public void setStartLooperAction(TrainPlanAction startLooperAction) {
        this.startLooperAction = startLooperAction;
    }

    public void setTrainingListModeChildAdapter(TrainingListModeChildAdapter trainingListModeChildAdapter) {
        this.trainingListModeChildAdapter = trainingListModeChildAdapter;
    }

    /**
     * Leaves adapter and trainingListModeChildAdapter null.
     */
    public CancelLooperEvent(TrainPlanAction startLooperAction, TrainPlanAction endLooperAction, TrainPlanCourseEditAdapterV2 adapterV2) {
        this.startLooperAction = startLooperAction;
        this.endLooperAction = endLooperAction;
        this.adapterV2 = adapterV2;
    }

    /**
     * Leaves adapter and adapterV2 null.
     */
    public CancelLooperEvent(TrainPlanAction startLooperAction, TrainPlanAction endLooperAction, TrainingListModeChildAdapter trainingListModeChildAdapter) {
        this.startLooperAction = startLooperAction;
        this.endLooperAction = endLooperAction;
        this.trainingListModeChildAdapter = trainingListModeChildAdapter;

    }
}
