/*
 * Holds one float activity coefficient, set in the constructor and replaceable by the setter; no
 * range is checked, so zero or negative values are kept.
 */
package com.tortelin.trainer.assistant.events.trainProgramme.diet;

public class ActivityCoefficientEvent {
    private float activityCoefficient;

    public ActivityCoefficientEvent(float activityCoefficient) {
        this.activityCoefficient = activityCoefficient;
    }

    public float getActivityCoefficient() {
        return activityCoefficient;
    }

    public void setActivityCoefficient(float activityCoefficient) {
        this.activityCoefficient = activityCoefficient;
    }
}
