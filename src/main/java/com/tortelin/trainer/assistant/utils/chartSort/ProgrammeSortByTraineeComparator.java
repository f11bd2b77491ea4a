/*
 * Sorts training programmes by trainee id, largest first, so trainee 7 comes before trainee 3;
 * programmes of the same trainee then run by create time, oldest first.
 */
package com.tortelin.trainer.assistant.utils.chartSort;

import com.tortelin.trainer.assistant.domain.trainProgramme.TrainProgrammeWithTraineeInfo;

import java.util.Comparator;

public class ProgrammeSortByTraineeComparator implements Comparator<TrainProgrammeWithTraineeInfo> {
    @Override
    public int compare(TrainProgrammeWithTraineeInfo o1, TrainProgrammeWithTraineeInfo o2) {
        if (o1.getTraineeId() < o2.getTraineeId()) {
            return 1;
        } else if (o1.getTraineeId().equals(o2.getTraineeId())) {
            return o1.getCreateTime().compareTo(o2.getCreateTime());
        } else {
            return -1;
        }
    }
}
