/*
 * Carries a list of ClubDietPlan objects by reference; the getter returns the same list the
 * constructor or setter stored, and a null list is kept as given.
 */
package com.tortelin.trainer.assistant.events.trainProgramme.diet;

import com.tortelin.trainer.assistant.domain.trainProgramme.diet.ClubDietPlan;

import java.util.List;

public class UpdateDietPlanEvent {
    private List<ClubDietPlan> clubDietPlans;

    public UpdateDietPlanEvent(List<ClubDietPlan> clubDietPlans) {
        this.clubDietPlans = clubDietPlans;
    }

    public List<ClubDietPlan> getClubDietPlans() {
        return clubDietPlans;
    }

    public void setClubDietPlans(List<ClubDietPlan> clubDietPlans) {
        this.clubDietPlans = clubDietPlans;
    }
}
