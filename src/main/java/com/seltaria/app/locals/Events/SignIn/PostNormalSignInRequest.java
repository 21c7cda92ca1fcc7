/*
 * Wraps one NormalSignInRequestModel. The constructor stores it, the getter returns that reference
 * unchanged and the setter overwrites it, and null is accepted at every step.
 */
package com.seltaria.app.locals.Events.SignIn;

import com.seltaria.app.locals.Models.SignIn.Request.NormalSignInRequestModel;

public class PostNormalSignInRequest {
    NormalSignInRequestModel normalSignInRequestModel;

    public PostNormalSignInRequest(NormalSignInRequestModel normalSignInRequestModel) {
        this.normalSignInRequestModel = normalSignInRequestModel;
    }

    public NormalSignInRequestModel getNormalSignInRequestModel() {
        return normalSignInRequestModel;
    }

    public void setNormalSignInRequestModel(NormalSignInRequestModel normalSignInRequestModel) {
        this.normalSignInRequestModel = normalSignInRequestModel;
    }
}
