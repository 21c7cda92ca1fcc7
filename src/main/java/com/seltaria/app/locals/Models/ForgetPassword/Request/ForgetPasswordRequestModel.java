/*
 * Holds a public email_id string with a getter and setter, which the parcel wrapper reads and
 * writes directly.
 */
package com.seltaria.app.locals.Models.ForgetPassword.Request;

import org.parceler.Parcel;

@Parcel
public class ForgetPasswordRequestModel {
    public String email_id;

    public String getEmail_id() {
        return email_id;
    }

    public void setEmail_id(String email_id) {
        this.email_id = email_id;
    }
}
