/*
 * Gson fills this from the notification reply; all four fields come only from the JSON, and any
 * key that is missing reads as null.
 */
package com.seltaria.app.locals.Models.Notification;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply to the push notification switch. push_notification is the state the server kept (1 on,
 * 0 off) and push_message the text shown for it.
 * status is 1 when the server did it and 0 when it refused; message is the server's text for the user.
 */
public class NotificationresponseModel {
    @Expose
    @SerializedName("status")
    private Integer status;
    @Expose
    @SerializedName("message")
    private String message;
    /**
     * This is an Integer, so a missing key yields null: getPush_notification() == 1 would then
     * throw NullPointerException, while Integer.valueOf(1).equals(getPush_notification()) simply
     * returns false.
     */
    @Expose
    @SerializedName("push_notification")
    private Integer push_notification;
    @Expose
    @SerializedName("push_message")
    private String push_message;

    public Integer getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public Integer getPush_notification() {
        return push_notification;
    }

    public String getPush_message() {
        return push_message;
    }
}
