/*
 * Wraps a plan action for a sectioned list built on the adapter library's SectionEntity, where
 * each entry is either a header row with a title, color and stage or an item row holding one
 * TrainPlanAction.
 */
package com.tortelin.trainer.assistant.domain.train;

import com.chad.library.adapter.base.entity.SectionEntity;

public class TrainPlanActionSection extends SectionEntity<TrainPlanAction> {

    private String color;
    private int stage;

    public TrainPlanActionSection(boolean isHeader, String header, String color,int stage) {
        super(isHeader, header);
        this.color = color;
        this.stage = stage;
    }

    public String getColor() {
        return color;
    }

    public int getStage() {
        return stage;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setStage(int stage) {
        this.stage = stage;
    }

    /**
     * Item row constructor, so color stays null and stage stays 0.
     */
    public TrainPlanActionSection(TrainPlanAction trainPlanAction) {
        super(trainPlanAction);
    }
}
