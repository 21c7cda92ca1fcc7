package com.seltaria.app.locals.Events.SignUp;

import com.seltaria.app.locals.Models.SignUp.Request.FaceBookSignUpRequestModel;

/**
 * Event carrying a Facebook sign-up request model. It is accessed through
 * getFaceBookSignInRequestModel and setFaceBookSignInRequestModel, which take the sign-up type.
 */
public class PostFbSignUpRequest {
    FaceBookSignUpRequestModel faceBookSignUpRequestModel;

    public PostFbSignUpRequest(FaceBookSignUpRequestModel faceBookSignUpRequestModel) {
        this.faceBookSignUpRequestModel = faceBookSignUpRequestModel;
    }

    public FaceBookSignUpRequestModel getFaceBookSignInRequestModel() {
        return faceBookSignUpRequestModel;
    }

    public void setFaceBookSignInRequestModel(FaceBookSignUpRequestModel faceBookSignUpRequestModel) {
        this.faceBookSignUpRequestModel = faceBookSignUpRequestModel;
    }
}
