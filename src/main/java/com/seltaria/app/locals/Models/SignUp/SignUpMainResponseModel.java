package com.seltaria.app.locals.Models.SignUp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply to a sign-up, by form or Facebook.
 * status is 1 when the server did it and 0 when it refused; message is the server's text for the user.
 * On success it carries the user: id, name, e-mail, mobile, login type (1 Facebook, 2 e-mail), the
 * access token sent with later requests and the push notification state (1 on, 0 off).
 */
public class SignUpMainResponseModel {
    @Expose
    @SerializedName("status")
    private Integer status;
    @Expose
    @SerializedName("message")
    private String message;
    @Expose
    @SerializedName("userId")
    private Integer userId;
    @Expose
    @SerializedName("userName")
    private String userName;
    @Expose
    @SerializedName("email")
    private String email;
    @Expose
    @SerializedName("mobile")
    private String mobile;
    @Expose
    @SerializedName("loginType")
    private Integer loginType;
    @Expose
    @SerializedName("accesstoken")
    private String accesstoken;
    @Expose
    @SerializedName("push_notification")
    private Integer push_notification;

    public Integer getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public Integer getUserId() {
        return userId;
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

    public Integer getLoginType() {
        return loginType;
    }

    public String getAccesstoken() {
        return accesstoken;
    }

    public Integer getPush_notification() {
        return push_notification;
    }
}
