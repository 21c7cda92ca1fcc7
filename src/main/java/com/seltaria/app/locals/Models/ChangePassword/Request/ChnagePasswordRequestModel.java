/*
 * Collects the two passwords through setters, and Gson writes them as the JSON body under
 * old_password and new_password. A setter left uncalled keeps its field null, and Gson's default
 * then drops that key from the body.
 */
package com.seltaria.app.locals.Models.ChangePassword.Request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Old and new password for a change of password.
 */
public class ChnagePasswordRequestModel {
    @Expose
    @SerializedName("old_password")
    private String old_password;
    @Expose
    @SerializedName("new_password")
    private String new_password;

    public void setOld_password(String old_password) {
        this.old_password = old_password;
    }

    public void setNew_password(String new_password) {
        this.new_password = new_password;
    }
}
