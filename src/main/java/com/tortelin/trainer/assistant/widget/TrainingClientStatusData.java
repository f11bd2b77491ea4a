/*
 * Carries five client status values out of a TrainPlanCourse through fromTrainPlanCourse and
 * writes them back with applyToCourse.
 */
package com.tortelin.trainer.assistant.widget;

import com.tortelin.trainer.assistant.domain.train.TrainPlanCourse;

public class TrainingClientStatusData {
    private String appetite;
    private String remarks;
    private Double sleepTime;
    private String vitality;
    private Double weight;

    public static TrainingClientStatusData fromTrainPlanCourse(TrainPlanCourse course) {
        TrainingClientStatusData data = new TrainingClientStatusData();
        // A null course yields an object whose fields are all null.
        if (course == null) return data;

        data.setWeight(course.getWeight());
        data.setSleepTime(course.getSleepTime());
        data.setAppetite(course.getAppetite());
        data.setVitality(course.getVitality());
        data.setRemarks(course.getRemarks());
        return data;
    }

    public void applyToCourse(TrainPlanCourse course, boolean syncComment) {
        if (course == null) return;

        course.setWeight(weight);
        course.setSleepTime(sleepTime);
        course.setAppetite(appetite);
        course.setVitality(vitality);
        // Remarks are written trimmed, with null stored as an empty string. The other four values
        // are written as they are, nulls included.
        course.setRemarks(getRemarksOrEmpty());
        // With syncComment, the comment receives the same trimmed remarks.
        if (syncComment) {
            course.setComment(getRemarksOrEmpty());
        }
    }

    public String getAppetite() {
        return appetite;
    }

    public String getRemarks() {
        return remarks;
    }

    /**
     * Never returns null; for example, "  tired " becomes "tired".
     */
    public String getRemarksOrEmpty() {
        return remarks == null ? "" : remarks.trim();
    }

    public Double getSleepTime() {
        return sleepTime;
    }

    public String getVitality() {
        return vitality;
    }

    public Double getWeight() {
        return weight;
    }

    public void setAppetite(String appetite) {
        this.appetite = appetite;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setSleepTime(Double sleepTime) {
        this.sleepTime = sleepTime;
    }

    public void setVitality(String vitality) {
        this.vitality = vitality;
    }

    public void setWeight(Double weight) {
        this.weight = weight;
    }
}
