/*
 * Body of users/facebook/signin, filled by setters and written by Gson. login_type is a String
 * here, so Gson quotes it as "1", while FaceBookSignUpRequestModel sends login_type as a JSON
 * number. Any field left unset is dropped from the body.
 */
package com.seltaria.app.locals.Models.SignIn.Request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Sign-in with a Facebook profile; login_type is "1".
 */
public class FaceBookSignInRequestModel {
    @Expose
    @SerializedName("userName")
    private String userName;
    @Expose
    @SerializedName("email_id")
    private String email_id;
    @Expose
    @SerializedName("facebook_id")
    private String facebook_id;
    @Expose
    @SerializedName("login_type")
    private String login_type;

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setEmail_id(String email_id) {
        this.email_id = email_id;
    }

    public void setFacebook_id(String facebook_id) {
        this.facebook_id = facebook_id;
    }

    public void setLogin_type(String login_type) {
        this.login_type = login_type;
    }
}
