/*
 * Keeps only status and message from the reply. Gson ignores any other keys the server sends, so
 * extra fields in either reply are dropped without error.
 */
package com.seltaria.app.locals.Models.LogOut;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply to logout, also used for the category unlock reply.
 * status is 1 when the server did it and 0 when it refused; message is the server's text for the user.
 */
public class LogOutMain {
    @Expose
    @SerializedName("status")
    private Integer status;
    @Expose
    @SerializedName("message")
    private String message;

    public Integer getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
