/*
 * Groups the plan actions of one stage as a plain bean, keeping the stage number, its display
 * name, a color string and the list of actions in that stage.
 */
package com.tortelin.trainer.assistant.domain.train;

import java.util.List;

public class TrainPlanActionSectionV2 {

    private String color;
    /**
     * Package-private, and the setter stores the given list reference without copying it.
     */
    List<TrainPlanAction> planActionList;
    private int stage;
    private String stageName;

    public String getColor() {
        return color;
    }

    public List<TrainPlanAction> getPlanActionList() {
        return planActionList;
    }

    public int getStage() {
        return stage;
    }

    public String getStageName() {
        return stageName;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setPlanActionList(List<TrainPlanAction> planActionList) {
        this.planActionList = planActionList;
    }

    public void setStage(int stage) {
        this.stage = stage;
    }

    public void setStageName(String stageName) {
        this.stageName = stageName;
    }
}
