/*
 * Wraps one TrainerPersonalSetting so a sender can hand it to a reader as a single object.
 */
package com.tortelin.trainer.assistant.events;

import com.tortelin.trainer.assistant.domain.TrainerPersonalSetting;

public class UpdatePersonalSettingEvent {
    /**
     * The reference is stored as given, so later changes to that setting object show through the
     * getter.
     */
    TrainerPersonalSetting trainerPersonalSetting;

    public UpdatePersonalSettingEvent(TrainerPersonalSetting trainerPersonalSetting) {
        this.trainerPersonalSetting = trainerPersonalSetting;
    }

    public TrainerPersonalSetting getTrainerPersonalSetting() {
        return trainerPersonalSetting;
    }

    public void setTrainerPersonalSetting(TrainerPersonalSetting trainerPersonalSetting) {
        this.trainerPersonalSetting = trainerPersonalSetting;
    }
}
