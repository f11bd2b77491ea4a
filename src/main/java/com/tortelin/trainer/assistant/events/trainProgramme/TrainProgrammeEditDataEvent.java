/*
 * Wraps one TrainProgrammeAdd object so a receiver can take the edited data. The reference is
 * stored without copying, so changes the receiver makes show up in the sender's object.
 */
package com.tortelin.trainer.assistant.events.trainProgramme;

import com.tortelin.trainer.assistant.domain.trainProgramme.TrainProgrammeAdd;

/**
 * description: 传递 编辑后的 trainProgrammeAdd 数据
 */
public class TrainProgrammeEditDataEvent {

    TrainProgrammeAdd trainProgrammeAdd;
    public TrainProgrammeEditDataEvent(TrainProgrammeAdd trainProgrammeAdd) {
        this.trainProgrammeAdd = trainProgrammeAdd;
    }

    public TrainProgrammeAdd getTrainProgrammeAdd() {
        return trainProgrammeAdd;
    }

    public void setTrainProgrammeAdd(TrainProgrammeAdd trainProgrammeAdd) {
        this.trainProgrammeAdd = trainProgrammeAdd;
    }
}
