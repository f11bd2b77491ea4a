/*
 * Event holding one UnReadCount given to the constructor; the getter returns it as stored and the
 * setter overwrites it without checks.
 */
package com.tortelin.trainer.assistant.events;

import com.tortelin.trainer.assistant.domain.notification.UnReadCount;

public class ReservationUnReadCountEvent {

    UnReadCount unReadCount;

    public ReservationUnReadCountEvent(UnReadCount unReadCount) {
        this.unReadCount = unReadCount;
    }

    public UnReadCount getUnReadCount() {
        return unReadCount;
    }

    public void setUnReadCount(UnReadCount unReadCount) {
        this.unReadCount = unReadCount;
    }
}
