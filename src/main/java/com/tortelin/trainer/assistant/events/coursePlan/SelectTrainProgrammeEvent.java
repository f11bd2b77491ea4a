/*
 * Holds a chosen train programme as its id, an optional name and a quotation object; the two
 * constructors differ only in whether a name is supplied.
 */
package com.tortelin.trainer.assistant.events.coursePlan;

import com.tortelin.trainer.assistant.domain.trainProgramme.course_plan.TrainProgrammeQuotatio;

public class SelectTrainProgrammeEvent {

    Long trainProgrammeId;
    TrainProgrammeQuotatio trainProgrammeQuotatio;
    String name;

    public SelectTrainProgrammeEvent(Long trainProgrammeId, String name, TrainProgrammeQuotatio trainProgrammeQuotatio) {
        this.trainProgrammeId = trainProgrammeId;
        this.name = name;
        this.trainProgrammeQuotatio = trainProgrammeQuotatio;
    }

    /**
     * Returns an empty string instead of null, so callers can use the name without checking; for
     * example, an event built with the two-argument constructor yields an empty string here.
     */
    public String getName() {
        return name == null ? "" : name;
    }

    public Long getTrainProgrammeId() {
        return trainProgrammeId;
    }

    public TrainProgrammeQuotatio getTrainProgrammeQuotatio() {
        return trainProgrammeQuotatio;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTrainProgrammeId(Long trainProgrammeId) {
        this.trainProgrammeId = trainProgrammeId;
    }

    public void setTrainProgrammeQuotatio(TrainProgrammeQuotatio trainProgrammeQuotatio) {
        this.trainProgrammeQuotatio = trainProgrammeQuotatio;
    }

    /**
     * The name stays null here, and getName hides that.
     */
    public SelectTrainProgrammeEvent(Long trainProgrammeId, TrainProgrammeQuotatio trainProgrammeQuotatio) {
        this.trainProgrammeId = trainProgrammeId;
        this.trainProgrammeQuotatio = trainProgrammeQuotatio;
    }
}
