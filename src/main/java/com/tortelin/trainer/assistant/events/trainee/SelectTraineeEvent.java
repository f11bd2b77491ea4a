/*
 * Holds one ClubTraineeInfo reference; the constructor or setter replaces it and the getter hands
 * back that same object, not a copy.
 */
package com.tortelin.trainer.assistant.events.trainee;

import com.tortelin.trainer.assistant.domain.ClubTraineeInfo;

public class SelectTraineeEvent {
    ClubTraineeInfo clubTraineeInfo;

    public SelectTraineeEvent(ClubTraineeInfo clubTraineeInfo) {
        this.clubTraineeInfo = clubTraineeInfo;
    }

    public ClubTraineeInfo getClubTraineeInfo() {
        return clubTraineeInfo;
    }

    public void setClubTraineeInfo(ClubTraineeInfo clubTraineeInfo) {
        this.clubTraineeInfo = clubTraineeInfo;
    }
}
