/*
 * Wraps an optional TrainerLight with an integer item type so a multi-type list adapter can choose
 * its row layout; the type is fixed once built, while the trainer can be replaced through the
 * setter.
 */
package com.tortelin.trainer.assistant.domain;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class MultipleTrainerItem implements MultiItemEntity {
    private int itemType;
    private TrainerLight trainerLight;

    @Override
    public int getItemType() {
        return itemType;
    }

    public MultipleTrainerItem(int itemType) {
        this.itemType = itemType;
    }

    public TrainerLight getTrainerLight() {
        return trainerLight;
    }

    public void setTrainerLight(TrainerLight trainerLight) {
        this.trainerLight = trainerLight;
    }

    /**
     * The type defaults to 0.
     */
    public MultipleTrainerItem(TrainerLight trainerLight) {
        this.itemType = 0;
        this.trainerLight = trainerLight;
    }

    public MultipleTrainerItem(int itemType, TrainerLight trainerLight) {
        this.itemType = itemType;
        this.trainerLight = trainerLight;
    }
}
