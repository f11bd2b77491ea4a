/*
 * Event holding a list of TrainerLight entries; the constructor and setter store the given list
 * reference as is, and the getter returns that same list.
 */
package com.tortelin.trainer.assistant.events;

import com.tortelin.trainer.assistant.domain.TrainerLight;

import java.util.List;

public class SelectTrainPlanTrainerEvent {

    List<TrainerLight> trainerLights;

    public SelectTrainPlanTrainerEvent(List<TrainerLight> trainerLights) {
        this.trainerLights = trainerLights;
    }

    public List<TrainerLight> getTrainerLights() {
        return trainerLights;
    }

    public void setTrainerLights(List<TrainerLight> trainerLights) {
        this.trainerLights = trainerLights;
    }

}
