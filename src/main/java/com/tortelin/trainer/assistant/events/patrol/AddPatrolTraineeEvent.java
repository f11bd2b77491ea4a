/*
 * Turns a ClubTraineeInfo into a ready SaasTraineeDetail at construction, then exposes that detail
 * through a getter and setter.
 */
package com.tortelin.trainer.assistant.events.patrol;

import com.tortelin.trainer.assistant.domain.ClubTraineeInfo;
import com.tortelin.trainer.assistant.domain.patrol.SaasTraineeDetail;

public class AddPatrolTraineeEvent {
    SaasTraineeDetail saasTraineeDetail;

    /**
     * Copies name, photo, phone and id from the club trainee into a fresh detail; a null
     * clubTraineeInfo throws NullPointerException at the first getter call.
     */
    public AddPatrolTraineeEvent(final ClubTraineeInfo clubTraineeInfo) {
        final SaasTraineeDetail saasTraineeDetail = new SaasTraineeDetail();
        // Consultant and trainers are set to null explicitly, since ClubTraineeInfo supplies
        // neither.
        saasTraineeDetail.setConsultant(null);
        saasTraineeDetail.setName(clubTraineeInfo.getName());
        saasTraineeDetail.setPhoto(clubTraineeInfo.getPhoto());
        saasTraineeDetail.setPhone(clubTraineeInfo.getPhone());
        saasTraineeDetail.setTraineeId(clubTraineeInfo.getId());
        saasTraineeDetail.setTrainers(null);
        // The new detail starts out selected.
        saasTraineeDetail.setSelect(true);
        this.saasTraineeDetail = saasTraineeDetail;
    }

    public SaasTraineeDetail getSaasTraineeDetail() {
        return this.saasTraineeDetail;
    }

    public void setSaasTraineeDetail(final SaasTraineeDetail saasTraineeDetail) {
        this.saasTraineeDetail = saasTraineeDetail;
    }
}
