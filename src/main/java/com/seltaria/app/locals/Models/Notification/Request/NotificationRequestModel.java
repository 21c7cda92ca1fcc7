/*
 * Holds one string field, pushNotification, exposed through getIsChecked and setIsChecked; the
 * field is package-private, so the wrapper in the same package reads and writes it directly.
 */
package com.seltaria.app.locals.Models.Notification.Request;

import org.parceler.Parcel;

@Parcel
public class NotificationRequestModel {
    String pushNotification;

    public String getIsChecked() {
        return pushNotification;
    }

    public void setIsChecked(String tIsChecked) {
        this.pushNotification = tIsChecked;
    }
}
