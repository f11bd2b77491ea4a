/*
 * Wraps a single train programme quotation, set by the constructor and replaceable through the
 * setter.
 */
package com.tortelin.trainer.assistant.events.coursePlan;

import com.tortelin.trainer.assistant.domain.trainProgramme.course_plan.TrainProgrammeQuotatio;

public class UpdateCoursePlanEvent {
    /**
     * The field is package-private, so code in the same package can skip the accessors.
     */
    TrainProgrammeQuotatio trainProgrammeQuotatio;

    public UpdateCoursePlanEvent(TrainProgrammeQuotatio trainProgrammeQuotatio) {
        this.trainProgrammeQuotatio = trainProgrammeQuotatio;
    }

    public TrainProgrammeQuotatio getTrainProgrammeQuotatio() {
        return trainProgrammeQuotatio;
    }

    public void setTrainProgrammeQuotatio(TrainProgrammeQuotatio trainProgrammeQuotatio) {
        this.trainProgrammeQuotatio = trainProgrammeQuotatio;
    }
}
