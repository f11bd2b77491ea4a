/*
 * Carries one int, heartAlgorithm, set at construction and replaceable through the setter; no
 * range is checked here.
 */
package com.tortelin.trainer.assistant.events;

public class UpdateHeatAlgorithmEvent {
    int heartAlgorithm;

    public UpdateHeatAlgorithmEvent(int heartAlgorithm){
        this.heartAlgorithm = heartAlgorithm;
    }

    public int getHeartAlgorithm() {
        return heartAlgorithm;
    }

    public void setHeartAlgorithm(int heartAlgorithm) {
        this.heartAlgorithm = heartAlgorithm;
    }
}
