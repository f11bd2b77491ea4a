/*
 * Holds a private ClubTraineeInfo reference that the constructor sets and the setter may swap; the
 * getter returns the current object itself, not a copy.
 */
package com.tortelin.trainer.assistant.events.trainee;

import com.tortelin.trainer.assistant.domain.ClubTraineeInfo;

public class TraineeInfoUpdateEvent {
    private ClubTraineeInfo clubTraineeInfo;

    public TraineeInfoUpdateEvent(ClubTraineeInfo clubTraineeInfo) {
        this.clubTraineeInfo = clubTraineeInfo;
    }

    public ClubTraineeInfo getClubTraineeInfo() {
        return clubTraineeInfo;
    }

    public void setClubTraineeInfo(ClubTraineeInfo clubTraineeInfo) {
        this.clubTraineeInfo = clubTraineeInfo;
    }
}
