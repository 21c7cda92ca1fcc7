/*
 * Wraps one ForgetPasswordRequestModel as a single object; the constructor stores the reference,
 * and the getter and setter read or overwrite it.
 */
package com.seltaria.app.locals.Events.ForgetPassword;

import com.seltaria.app.locals.Models.ForgetPassword.Request.ForgetPasswordRequestModel;

public class PostForgetPasswordRequestCall {
    /**
     * Package-private and not final; the constructor and setter take null without a check, and the
     * getter then returns null.
     */
    ForgetPasswordRequestModel forgetPasswordRequestModel;

    public PostForgetPasswordRequestCall(ForgetPasswordRequestModel forgetPasswordRequestModel) {
        this.forgetPasswordRequestModel = forgetPasswordRequestModel;
    }

    public ForgetPasswordRequestModel getForgetPasswordRequestModel() {
        return forgetPasswordRequestModel;
    }

    public void setForgetPasswordRequestModel(ForgetPasswordRequestModel forgetPasswordRequestModel) {
        this.forgetPasswordRequestModel = forgetPasswordRequestModel;
    }
}
