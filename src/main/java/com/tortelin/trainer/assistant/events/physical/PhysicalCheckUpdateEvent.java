/*
 * Wraps one ClubTraineePhysicalCheck reference with a getter and setter; the stored object is the
 * caller's own, not a copy.
 */
package com.tortelin.trainer.assistant.events.physical;

import com.tortelin.trainer.assistant.domain.physical.ClubTraineePhysicalCheck;

public class PhysicalCheckUpdateEvent {
    ClubTraineePhysicalCheck physicalCheck;
    public PhysicalCheckUpdateEvent(final ClubTraineePhysicalCheck physicalCheck) {
        this.physicalCheck = physicalCheck;
    }

    public ClubTraineePhysicalCheck getPhysicalCheck() {
        return this.physicalCheck;
    }

    public void setPhysicalCheck(final ClubTraineePhysicalCheck physicalCheck) {
        this.physicalCheck = physicalCheck;
    }
}
