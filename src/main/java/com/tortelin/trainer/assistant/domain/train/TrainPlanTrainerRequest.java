package com.tortelin.trainer.assistant.domain.train;

import java.util.List;

/**
 * The trainers of a train plan, sent with a plan update.
 */
public class TrainPlanTrainerRequest {
    private List<Long> trainerIds;

    public TrainPlanTrainerRequest() {
    }

    public List<Long> getTrainerIds() {
        return trainerIds;
    }

    public void setTrainerIds(List<Long> trainerIds) {
        this.trainerIds = trainerIds;
    }
}
