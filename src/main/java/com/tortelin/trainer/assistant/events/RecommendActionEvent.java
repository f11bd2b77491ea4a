/*
 * Event describing an action pick: a list position, a TrainPlanAction, the View involved, a stage
 * number, a search string and a flag for changing the action name. Instances come only from
 * builder(), because the constructor is private. Each Builder method stores one value and returns
 * the same Builder so calls can be chained, and build() copies every field into a new event. After
 * building, the plain setters can still change any field, and later Builder calls do not touch an
 * event that was already built.
 */
package com.tortelin.trainer.assistant.events;

import android.view.View;

import com.tortelin.trainer.assistant.domain.train.TrainPlanAction;

public class RecommendActionEvent {

    private int position;
    private TrainPlanAction trainPlanAction;
    private View view;
    private int stage;
    private String search;
    private boolean isChangeActionName;

    /**
     * Returns a fresh Builder on each call, so values set on one builder never leak into another.
     */
    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        private int position;
        private TrainPlanAction trainPlanAction;
        private View view;
        private int stage;
        private String search;
        private boolean isChangeActionName;

        public Builder trainPlanAction(TrainPlanAction trainPlanAction) {
            this.trainPlanAction = trainPlanAction;
            return this;
        }

        public Builder position(int position) {
            this.position = position;
            return this;
        }

        public Builder view(View view) {
            this.view = view;
            return this;
        }

        public Builder stage(int stage) {
            this.stage = stage;
            return this;
        }

        public Builder search(String search) {
            this.search = search;
            return this;
        }

        public Builder isChangeActionName(boolean isChangeActionName) {
            this.isChangeActionName = isChangeActionName;
            return this;
        }

        /**
         * This can be called more than once; each call creates a separate event from the builder's
         * current values.
         */
        public RecommendActionEvent build() {
            return new RecommendActionEvent(this);
        }
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getSearch() {
        return search;
    }

    public void setSearch(String search) {
        this.search = search;
    }

    public int getStage() {
        return stage;
    }

    public void setStage(int stage) {
        this.stage = stage;
    }


    public TrainPlanAction getTrainPlanAction() {
        return trainPlanAction;
    }

    public void setTrainPlanAction(TrainPlanAction trainPlanAction) {
        this.trainPlanAction = trainPlanAction;
    }

    public View getView() {
        return view;
    }

    public void setView(View view) {
        this.view = view;
    }

    public boolean isChangeActionName() {
        return isChangeActionName;
    }

    public void setChangeActionName(boolean changeActionName) {
        isChangeActionName = changeActionName;
    }

    /**
     * Fields never set on the builder keep Java defaults; for example,
     * builder().position(3).build() gives stage 0, search null, view null and isChangeActionName
     * false.
     */
    private RecommendActionEvent(Builder builder) {
        position = builder.position;
        view = builder.view;
        stage = builder.stage;
        search = builder.search;
        isChangeActionName = builder.isChangeActionName;
        trainPlanAction = builder.trainPlanAction;
    }


}
