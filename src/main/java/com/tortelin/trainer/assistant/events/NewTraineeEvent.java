/*
 * Event wrapping one NotificationDetail passed in by the constructor; the getter hands back that
 * same reference, and the setter swaps it without any null check.
 */
package com.tortelin.trainer.assistant.events;

import com.tortelin.trainer.assistant.domain.notification.NotificationDetail;

public class NewTraineeEvent {
    private NotificationDetail notificationDetail;

    public NewTraineeEvent(NotificationDetail notificationDetail) {
        this.notificationDetail = notificationDetail;
    }

    public NotificationDetail getNotificationDetail() {
        return notificationDetail;
    }

    public void setNotificationDetail(NotificationDetail notificationDetail) {
        this.notificationDetail = notificationDetail;
    }
}
