/*
 * Same shape as the other ClubTraineeInfo carriers: one private reference set by the constructor
 * or setter and returned as is, with only the class type telling them apart.
 */
package com.tortelin.trainer.assistant.events.trainee;

import com.tortelin.trainer.assistant.domain.ClubTraineeInfo;

public class UpdateLocalInfoEvent {
    private ClubTraineeInfo clubTraineeInfo;

    public UpdateLocalInfoEvent(ClubTraineeInfo clubTraineeInfo) {
        this.clubTraineeInfo = clubTraineeInfo;
    }

    public ClubTraineeInfo getClubTraineeInfo() {
        return clubTraineeInfo;
    }

    public void setClubTraineeInfo(ClubTraineeInfo clubTraineeInfo) {
        this.clubTraineeInfo = clubTraineeInfo;
    }
}
