/*
 * Carries current, last and target weight values with no defaults, so each getter can return null.
 */
package com.tortelin.trainer.assistant.domain.weight;

public class CurrentWeight {

    /**
     * These fields have package access, so classes in the same package can read and write them
     * without the accessors.
     */
    Double currentWeight;

    Double lastWeight;

    Double targetWeight;

    public Double getCurrentWeight() {
        return currentWeight;
    }

    public Double getLastWeight() {
        return lastWeight;
    }

    public Double getTargetWeight() {
        return targetWeight;
    }

    public void setCurrentWeight(Double currentWeight) {
        this.currentWeight = currentWeight;
    }

    public void setLastWeight(Double lastWeight) {
        this.lastWeight = lastWeight;
    }

    public void setTargetWeight(Double targetWeight) {
        this.targetWeight = targetWeight;
    }
}
