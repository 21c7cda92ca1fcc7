/*
 * Body of users/signup with name, e-mail, mobile, password and login_type, all Strings sent
 * exactly as set. Gson writes only the fields a setter has filled, so a form that skips setMobile
 * sends no mobile key at all rather than an empty one.
 */
package com.seltaria.app.locals.Models.SignUp.Request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Sign-up with the form; login_type is "2".
 */
public class NormalSignUpRequestModel {
    @Expose
    @SerializedName("userName")
    private String userName;
    @Expose
    @SerializedName("email_id")
    private String email_id;
    @Expose
    @SerializedName("mobile")
    private String mobile;
    @Expose
    @SerializedName("password")
    private String password;
    @Expose
    @SerializedName("login_type")
    private String login_type;

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setEmail_id(String email_id) {
        this.email_id = email_id;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setLogin_type(String login_type) {
        this.login_type = login_type;
    }
}
