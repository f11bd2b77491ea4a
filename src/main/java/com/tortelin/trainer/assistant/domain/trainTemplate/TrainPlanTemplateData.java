/*
 * Groups template lists under personal and team, stored and returned as given. Unlike
 * DietActionList, nothing creates an empty list here, so either list may be null when unset.
 */
package com.tortelin.trainer.assistant.domain.trainTemplate;

import java.util.List;

public class TrainPlanTemplateData {

    List<TrainPlanTemplate> personal;
    List<TrainPlanTemplate> team;

    public List<TrainPlanTemplate> getPersonal() {
        return personal;
    }

    public List<TrainPlanTemplate> getTeam() {
        return team;
    }

    public void setPersonal(List<TrainPlanTemplate> personal) {
        this.personal = personal;
    }

    public void setTeam(List<TrainPlanTemplate> team) {
        this.team = team;
    }
}
