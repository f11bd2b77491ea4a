/*
 * Wraps a list of DietAction objects by reference: the constructor and setter store the caller's
 * list itself, so later changes to that list show through the getter.
 */
package com.tortelin.trainer.assistant.events.trainProgramme.diet;

import com.tortelin.trainer.assistant.domain.trainProgramme.diet.DietAction;

import java.util.List;

public class SelectDietActionEvent {
    List<DietAction> dietActions;

    public SelectDietActionEvent(List<DietAction> dietActions) {
        this.dietActions = dietActions;
    }

    public List<DietAction> getDietActions() {
        return dietActions;
    }

    public void setDietActions(List<DietAction> dietActions) {
        this.dietActions = dietActions;
    }
}
