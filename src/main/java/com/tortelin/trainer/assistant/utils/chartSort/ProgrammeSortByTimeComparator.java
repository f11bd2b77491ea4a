/*
 * Sorts training programmes newest first: an earlier create time compares as greater, so a later
 * programme leads, and equal create times return 0.
 */
package com.tortelin.trainer.assistant.utils.chartSort;

import com.tortelin.trainer.assistant.domain.trainProgramme.TrainProgrammeWithTraineeInfo;

import java.util.Comparator;

public class ProgrammeSortByTimeComparator implements Comparator<TrainProgrammeWithTraineeInfo> {
    @Override
    public int compare(TrainProgrammeWithTraineeInfo o1, TrainProgrammeWithTraineeInfo o2) {
        if (o1.getCreateTime() < o2.getCreateTime()) {
            return 1;
        } else if (o1.getCreateTime().equals(o2.getCreateTime())) {
            return 0;
        } else {
            return -1;
        }
    }
}
