/*
 * Carries a TraineeBodyCheck and, optionally, a ClubTraineeInfo. Which of the two constructors is
 * used decides whether the trainee info is present.
 */
package com.tortelin.trainer.assistant.events.body;

import com.tortelin.trainer.assistant.domain.ClubTraineeInfo;
import com.tortelin.trainer.assistant.domain.body.TraineeBodyCheck;

public class UpdateBodyCheckInfoEvent {
    TraineeBodyCheck traineeBodyCheck;

    ClubTraineeInfo clubTraineeInfo;

    /**
     * clubTraineeInfo stays null here, so getClubTraineeInfo returns null unless
     * setClubTraineeInfo is called later.
     */
    public UpdateBodyCheckInfoEvent(TraineeBodyCheck traineeBodyCheck) {
        this.traineeBodyCheck = traineeBodyCheck;
    }

    public ClubTraineeInfo getClubTraineeInfo() {
        return clubTraineeInfo;
    }

    public TraineeBodyCheck getTraineeBodyCheck() {
        return traineeBodyCheck;
    }

    public void setClubTraineeInfo(ClubTraineeInfo clubTraineeInfo) {
        this.clubTraineeInfo = clubTraineeInfo;
    }

    public void setTraineeBodyCheck(TraineeBodyCheck traineeBodyCheck) {
        this.traineeBodyCheck = traineeBodyCheck;
    }

    /**
     * Fills both fields at once, storing whatever references are given.
     */
    public UpdateBodyCheckInfoEvent(TraineeBodyCheck traineeBodyCheck, ClubTraineeInfo clubTraineeInfo) {
        this.traineeBodyCheck = traineeBodyCheck;
        this.clubTraineeInfo = clubTraineeInfo;
    }
}
