/*
 * Event holding the ClubDietPlan that was selected, set at construction and replaceable through
 * the setter; neither path checks for null.
 */
package com.tortelin.trainer.assistant.events;

import com.tortelin.trainer.assistant.domain.trainProgramme.diet.ClubDietPlan;

public class DietFoodProgrammeSelectEvent {

    ClubDietPlan clubDietPlan;

    public DietFoodProgrammeSelectEvent(ClubDietPlan clubDietPlan) {
        this.clubDietPlan = clubDietPlan;
    }

    public ClubDietPlan getClubDietPlan() {
        return clubDietPlan;
    }

    public void setClubDietPlan(ClubDietPlan clubDietPlan) {
        this.clubDietPlan = clubDietPlan;
    }

}
