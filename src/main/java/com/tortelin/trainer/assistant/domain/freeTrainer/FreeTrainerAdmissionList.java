/*
 * Groups two ClubInfo lists, forSettled and settlements, into one result. Each getter replaces a
 * null list with an empty list and stores it, so reads never return null.
 */
package com.tortelin.trainer.assistant.domain.freeTrainer;

import java.util.Collections;
import java.util.List;

public class FreeTrainerAdmissionList {
    /***************
     数据列表
     ****************/

    private List<ClubInfo> forSettled;
    private List<ClubInfo> settlements;


    public List<ClubInfo> getForSettled() {
        if (forSettled == null) {
            // Collections.emptyList() is immutable, so calling add on a list returned for an unset
            // field throws UnsupportedOperationException.
            forSettled = Collections.emptyList();
        }
        return forSettled;
    }

    public List<ClubInfo> getSettlements() {
        if (settlements == null) {
            settlements = Collections.emptyList();
        }
        return settlements;
    }

    public void setForSettled(List<ClubInfo> forSettled) {
        this.forSettled = forSettled;
    }

    public void setSettlements(List<ClubInfo> settlements) {
        this.settlements = settlements;
    }

    public FreeTrainerAdmissionList() {
    }

    public FreeTrainerAdmissionList(List<ClubInfo> forSettled, List<ClubInfo> settlements) {
        this.forSettled = forSettled;
        this.settlements = settlements;
    }
}
