/*
 * Gson fills this from the profile reply, and the getters return the stored values unchanged. Each
 * field is null when its key is absent. The reply names the e-mail key email while the request
 * uses email_id, so the two models cannot stand in for each other.
 */
package com.seltaria.app.locals.Models.EditProfileModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply to a profile update, with the user's details as the server now holds them.
 * status is 1 when the server did it and 0 when it refused; message is the server's text for the user.
 */
public class EditProfileResponseModel {
    @Expose
    @SerializedName("status")
    private Integer status;
    @Expose
    @SerializedName("message")
    private String message;
    @Expose
    @SerializedName("userName")
    private String userName;
    @Expose
    @SerializedName("email")
    private String email;
    @Expose
    @SerializedName("mobile")
    private String mobile;

    public Integer getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public String getUserName() {
        return userName;
    }

    public String getEmail() {
        return email;
    }

    public String getMobile() {
        return mobile;
    }
}
