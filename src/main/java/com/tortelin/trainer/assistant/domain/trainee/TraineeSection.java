package com.tortelin.trainer.assistant.domain.trainee;

import com.chad.library.adapter.base.entity.SectionEntity;
import com.tortelin.trainer.assistant.domain.ClubTraineeInfo;

/**
 * A row of the lettered trainee list: a header holding its index letter and the number of trainees
 * under it, or a row wrapping one trainee.
 */
public class TraineeSection extends SectionEntity<ClubTraineeInfo> {

    private int count;

    public TraineeSection(boolean isHeader, String header, int count) {
        super(isHeader, header);
        this.count = count;
    }

    public TraineeSection(ClubTraineeInfo clubTraineeInfo) {
        super(clubTraineeInfo);
    }

    /**
     * The number of trainee rows under this header; 0 for a trainee row.
     */
    public int getCount() {
        return count;
    }
}
