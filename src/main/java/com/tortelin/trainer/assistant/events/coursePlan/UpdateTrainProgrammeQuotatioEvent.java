/*
 * Wraps one train programme quotation reference with no null check or copy; it has the same single
 * field and accessors as UpdateCoursePlanEvent, and only the type name differs.
 */
package com.tortelin.trainer.assistant.events.coursePlan;

import com.tortelin.trainer.assistant.domain.trainProgramme.course_plan.TrainProgrammeQuotatio;

public class UpdateTrainProgrammeQuotatioEvent {
    TrainProgrammeQuotatio trainProgrammeQuotatio;

    public UpdateTrainProgrammeQuotatioEvent(TrainProgrammeQuotatio trainProgrammeQuotatio) {
        this.trainProgrammeQuotatio = trainProgrammeQuotatio;
    }

    public TrainProgrammeQuotatio getTrainProgrammeQuotatio() {
        return trainProgrammeQuotatio;
    }

    public void setTrainProgrammeQuotatio(TrainProgrammeQuotatio trainProgrammeQuotatio) {
        this.trainProgrammeQuotatio = trainProgrammeQuotatio;
    }
}
