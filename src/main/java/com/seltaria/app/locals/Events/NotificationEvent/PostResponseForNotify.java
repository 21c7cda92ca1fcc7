/*
 * Carries one NotificationresponseModel, held in a field named notiResponseModel; the constructor
 * stores it, and the getter and setter read or replace it.
 */
package com.seltaria.app.locals.Events.NotificationEvent;

import com.seltaria.app.locals.Models.Notification.NotificationresponseModel;

public class PostResponseForNotify {
    /**
     * Package-private, so same-package code can change it without the setter.
     */
    NotificationresponseModel notiResponseModel;

    public PostResponseForNotify(NotificationresponseModel notiResponseModel) {
        this.notiResponseModel = notiResponseModel;
    }

    public NotificationresponseModel getNotiResponseModel() {
        return notiResponseModel;
    }

    public void setNotiResponseModel(NotificationresponseModel notiResponseModel) {
        this.notiResponseModel = notiResponseModel;
    }
}
