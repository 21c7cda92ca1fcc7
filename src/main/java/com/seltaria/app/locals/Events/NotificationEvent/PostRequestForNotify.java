/*
 * Wraps one NotificationRequestModel as a single object; the constructor stores the reference, and
 * the getter and setter read or overwrite that one field.
 */
package com.seltaria.app.locals.Events.NotificationEvent;

import com.seltaria.app.locals.Models.Notification.Request.NotificationRequestModel;

public class PostRequestForNotify {

    /**
     * Package-private and mutable; no null check is made, so a null model is kept and returned as
     * null.
     */
    NotificationRequestModel notificationRequestModel;

    public PostRequestForNotify(NotificationRequestModel notificationRequestModel) {
        this.notificationRequestModel = notificationRequestModel;
    }

    public NotificationRequestModel getNotificationRequestModel() {
        return notificationRequestModel;
    }

    public void setNotificationRequestModel(NotificationRequestModel notificationRequestModel) {
        this.notificationRequestModel = notificationRequestModel;
    }
}
