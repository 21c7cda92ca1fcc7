/*
 * Stores one NormalSignUpRequestModel from its constructor and exposes it through a getter and a
 * setter. Nothing is validated, so a null model is kept and returned as null.
 */
package com.seltaria.app.locals.Events.SignUp;

import com.seltaria.app.locals.Models.SignUp.Request.NormalSignUpRequestModel;

public class PostNormalSignUpRequest {
    NormalSignUpRequestModel normalSignUpRequestModel;

    public PostNormalSignUpRequest(NormalSignUpRequestModel normalSignUpRequestModel) {
        this.normalSignUpRequestModel = normalSignUpRequestModel;
    }

    public NormalSignUpRequestModel getNormalSignUpRequestModel() {
        return normalSignUpRequestModel;
    }

    public void setNormalSignUpRequestModel(NormalSignUpRequestModel normalSignUpRequestModel) {
        this.normalSignUpRequestModel = normalSignUpRequestModel;
    }
}
