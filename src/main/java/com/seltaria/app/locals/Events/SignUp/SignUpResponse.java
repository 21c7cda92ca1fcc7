/*
 * Carries a SignUpMainResponseModel. The constructor, getter and setter pass the same reference
 * along without copying, so callers share one instance with whoever built this holder.
 */
package com.seltaria.app.locals.Events.SignUp;

import com.seltaria.app.locals.Models.SignUp.SignUpMainResponseModel;

public class SignUpResponse {
    SignUpMainResponseModel signUpMainResponseModel;

    public SignUpResponse(SignUpMainResponseModel signUpMainResponseModel){
        this.signUpMainResponseModel = signUpMainResponseModel;
    }

    public SignUpMainResponseModel getSignUpMainResponseModel() {
        return signUpMainResponseModel;
    }

    public void setSignUpMainResponseModel(SignUpMainResponseModel signUpMainResponseModel) {
        this.signUpMainResponseModel = signUpMainResponseModel;
    }
}
