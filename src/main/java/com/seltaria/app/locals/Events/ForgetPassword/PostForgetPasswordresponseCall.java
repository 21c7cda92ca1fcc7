/*
 * Carries one ForgetPasswordResponseModel; the constructor sets it, and the getter and setter read
 * or replace that single field.
 */
package com.seltaria.app.locals.Events.ForgetPassword;

import com.seltaria.app.locals.Models.ForgetPassword.ForgetPasswordResponseModel;

public class PostForgetPasswordresponseCall {
    /**
     * Package-private and mutable; a null model is stored as given and later returned unchanged.
     */
    ForgetPasswordResponseModel forgetPasswordResponseModel;

    public PostForgetPasswordresponseCall(ForgetPasswordResponseModel forgetPasswordResponseModel) {
        this.forgetPasswordResponseModel = forgetPasswordResponseModel;
    }

    public ForgetPasswordResponseModel getForgetPasswordResponseModel() {
        return forgetPasswordResponseModel;
    }

    public void setForgetPasswordResponseModel(ForgetPasswordResponseModel forgetPasswordResponseModel) {
        this.forgetPasswordResponseModel = forgetPasswordResponseModel;
    }
}
