/*
 * Body of users/signin, holding e-mail, password and login_type, all Strings and written under the
 * keys shown. The password is sent exactly as set, and an unset field is omitted from the JSON.
 */
package com.seltaria.app.locals.Models.SignIn.Request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Sign-in by e-mail and password; login_type is "2".
 */
public class NormalSignInRequestModel {
    @Expose
    @SerializedName("email_id")
    private String email_id;
    @Expose
    @SerializedName("password")
    private String password;
    @Expose
    @SerializedName("login_type")
    private String login_type;

    public void setEmail_id(String email_id) {
        this.email_id = email_id;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setLogin_type(String login_type) {
        this.login_type = login_type;
    }
}
