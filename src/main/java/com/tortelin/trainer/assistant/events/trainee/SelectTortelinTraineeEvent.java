/*
 * Carries one SaasTraineeLight reference, stored as given by the constructor or setter and
 * returned unchanged by the getter.
 */
package com.tortelin.trainer.assistant.events.trainee;

import com.tortelin.trainer.assistant.domain.trainee.SaasTraineeLight;

public class SelectTortelinTraineeEvent {
    /**
     * Package-private, so code in the same package can read or replace it without the setter.
     */
    SaasTraineeLight saasTraineeLight;

    public SelectTortelinTraineeEvent(SaasTraineeLight saasTraineeLight) {
        this.saasTraineeLight = saasTraineeLight;
    }

    public SaasTraineeLight getSaasTraineeLight() {
        return saasTraineeLight;
    }

    public void setSaasTraineeLight(SaasTraineeLight saasTraineeLight) {
        this.saasTraineeLight = saasTraineeLight;
    }
}
