/*
 * Event holding one TrainerPersonalSetting, set by the single constructor; the getter returns the
 * same reference it was given, and the setter replaces it, accepting null just as the constructor
 * does.
 */
package com.tortelin.trainer.assistant.events;

import com.tortelin.trainer.assistant.domain.TrainerPersonalSetting;

public class PersonalSettingEvent {
    TrainerPersonalSetting trainerPersonalSetting;

    public PersonalSettingEvent(TrainerPersonalSetting trainerPersonalSetting) {
        this.trainerPersonalSetting = trainerPersonalSetting;
    }

    public TrainerPersonalSetting getTrainerPersonalSetting() {
        return trainerPersonalSetting;
    }

    public void setTrainerPersonalSetting(TrainerPersonalSetting trainerPersonalSetting) {
        this.trainerPersonalSetting = trainerPersonalSetting;
    }
}
