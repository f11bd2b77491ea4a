package com.tortelin.trainer.assistant.domain;

import com.chad.library.adapter.base.entity.SectionEntity;

/**
 * A row of the plan trainer list: a header with a title, or a trainer with its type (0 the plan's
 * creator, 1 a serving trainer, 2 another trainer).
 */
public class TrainerSection extends SectionEntity<TrainerLight> {

    private int type;

    public TrainerSection(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public TrainerSection(TrainerLight trainerLight, int type) {
        super(trainerLight);
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
