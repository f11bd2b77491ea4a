/*
 * Holds one SaasTraineeDetail, stored as given through the constructor and replaceable through the
 * setter; unlike AddPatrolTraineeEvent, it builds nothing from other types.
 */
package com.tortelin.trainer.assistant.events.patrol;

import com.tortelin.trainer.assistant.domain.patrol.SaasTraineeDetail;

public class SetTraineeInfoEvent {
    private SaasTraineeDetail saasTraineeDetail;

    public SetTraineeInfoEvent(final SaasTraineeDetail saasTraineeDetail) {
        this.saasTraineeDetail = saasTraineeDetail;
    }

    public SaasTraineeDetail getSaasTraineeDetail() {
        return this.saasTraineeDetail;
    }

    public void setSaasTraineeDetail(final SaasTraineeDetail saasTraineeDetail) {
        this.saasTraineeDetail = saasTraineeDetail;
    }
}
