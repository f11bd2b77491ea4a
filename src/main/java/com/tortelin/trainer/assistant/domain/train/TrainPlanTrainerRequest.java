package com.tortelin.trainer.assistant.domain.train;

import java.util.List;

/**
 * The trainers of a train plan, sent with a plan update.
 */
public class TrainPlanTrainerRequest {
    private List<Long> trainerIds;

    public TrainPlanTrainerRequest() {
    }
}
