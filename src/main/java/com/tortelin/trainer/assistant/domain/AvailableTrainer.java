/*
 * Holds two lists of TrainerLight, serviceTrainers and otherTrainers. Unlike the list getters in
 * the other classes here, both getters return null until a list is set.
 */
package com.tortelin.trainer.assistant.domain;

import java.util.List;

public class AvailableTrainer {

    List<TrainerLight> otherTrainers;
    List<TrainerLight> serviceTrainers;

    public List<TrainerLight> getOtherTrainers() {
        return otherTrainers;
    }

    public List<TrainerLight> getServiceTrainers() {
        return serviceTrainers;
    }

    public void setOtherTrainers(List<TrainerLight> otherTrainers) {
        this.otherTrainers = otherTrainers;
    }

    public void setServiceTrainers(List<TrainerLight> serviceTrainers) {
        this.serviceTrainers = serviceTrainers;
    }
}
