/*
 * Holds two unread counters, one overall and one for reservations; both are plain ints that read
 * as 0 until set.
 */
package com.tortelin.trainer.assistant.domain.notification;

public class UnReadCount {
    private int allUnreadCount;
    private int reservationUnreadCount;

    public int getAllUnreadCount() {
        return allUnreadCount;
    }

    public int getReservationUnreadCount() {
        return reservationUnreadCount;
    }

    public void setAllUnreadCount(int allUnreadCount) {
        this.allUnreadCount = allUnreadCount;
    }

    public void setReservationUnreadCount(int reservationUnreadCount) {
        this.reservationUnreadCount = reservationUnreadCount;
    }
}
