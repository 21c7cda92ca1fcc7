/*
 * Gathered through setters and sent as the users/profile body under the keys email_id, userName
 * and mobile. Every value is a String passed as given, and any field never set is dropped from the
 * JSON.
 */
package com.seltaria.app.locals.Models.EditProfileModel.Request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The profile as edited: e-mail (not editable), name and mobile.
 */
public class EditProfileRequestModel {
    @Expose
    @SerializedName("email_id")
    private String email_id;
    @Expose
    @SerializedName("userName")
    private String userName;
    @Expose
    @SerializedName("mobile")
    private String mobile;

    public void setEmail_id(String email_id) {
        this.email_id = email_id;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
