/*
 * Event holding one ClubTrainer, stored by the constructor and replaceable through the setter; the
 * getter returns the same reference.
 */
package com.tortelin.trainer.assistant.events;

import com.tortelin.trainer.assistant.domain.ClubTrainer;

public class SelectTrainerEvent {
    ClubTrainer clubTrainer;

    public SelectTrainerEvent(ClubTrainer clubTrainer) {
        this.clubTrainer = clubTrainer;
    }

    public ClubTrainer getClubTrainer() {
        return clubTrainer;
    }

    public void setClubTrainer(ClubTrainer clubTrainer) {
        this.clubTrainer = clubTrainer;
    }
}
