/*
 * Pairs a list of plan ids with a trainer name. Both are set by the constructor and stored as
 * given, so the list is shared with the caller, not copied.
 */
package com.tortelin.trainer.assistant.events.train;

import java.util.List;

public class TrainPlanAllotEvent {
    /**
     * The boxed Long elements can be null, and the list itself can be null or empty. No check is
     * made.
     */
    List<Long> planIds;
    String trainerName;

    public TrainPlanAllotEvent(List<Long> planIds, String trainerName){
        this.planIds = planIds;
        this.trainerName = trainerName;
    }

    public List<Long> getPlanIds() {
        return planIds;
    }

    public String getTrainerName() {
        return trainerName;
    }

    public void setPlanIds(List<Long> planIds) {
        this.planIds = planIds;
    }

    public void setTrainerName(String trainerName) {
        this.trainerName = trainerName;
    }
}
