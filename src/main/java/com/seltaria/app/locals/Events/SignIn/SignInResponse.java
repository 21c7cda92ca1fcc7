/*
 * Keeps the SignInMainResponseModel given to the constructor. getSignInMainResponseModel returns
 * that reference and setSignInMainResponseModel replaces it, so the model is shared with callers,
 * not copied.
 */
package com.seltaria.app.locals.Events.SignIn;

import com.seltaria.app.locals.Models.SignIn.SignInMainResponseModel;

public class SignInResponse {
    SignInMainResponseModel signInMainResponseModel;

    public SignInResponse(SignInMainResponseModel signInMainResponseModel){
        this.signInMainResponseModel = signInMainResponseModel;
    }
    public SignInMainResponseModel getSignInMainResponseModel() {
        return signInMainResponseModel;
    }

    public void setSignInMainResponseModel(SignInMainResponseModel signInMainResponseModel) {
        this.signInMainResponseModel = signInMainResponseModel;
    }
}
