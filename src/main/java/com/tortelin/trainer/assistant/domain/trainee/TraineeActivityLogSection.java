/*
 * Adapts TraineeActivityLog records for a sectioned list, where a row is either a text header or
 * an item wrapping one log entry.
 */
package com.tortelin.trainer.assistant.domain.trainee;

import com.chad.library.adapter.base.entity.SectionEntity;

public class TraineeActivityLogSection extends SectionEntity<TraineeActivityLog> {


    public TraineeActivityLogSection(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public TraineeActivityLogSection(TraineeActivityLog traineeActivityLog) {
        super(traineeActivityLog);
    }

}
