/*
 * The model is stored by reference from the constructor. getFaceBookSignUpRequestModel returns it
 * unchanged and setFaceBookSignUpRequestModel swaps it, so changes made to the model after
 * construction show through the getter.
 */
package com.seltaria.app.locals.Events.SignUp;

import com.seltaria.app.locals.Models.SignUp.Request.FaceBookSignUpRequestModel;

/**
 * Event carrying a Facebook sign-up request model.
 */
public class PostFbSignUpRequest {
    FaceBookSignUpRequestModel faceBookSignUpRequestModel;

    public PostFbSignUpRequest(FaceBookSignUpRequestModel faceBookSignUpRequestModel) {
        this.faceBookSignUpRequestModel = faceBookSignUpRequestModel;
    }

    public FaceBookSignUpRequestModel getFaceBookSignUpRequestModel() {
        return faceBookSignUpRequestModel;
    }

    public void setFaceBookSignUpRequestModel(FaceBookSignUpRequestModel faceBookSignUpRequestModel) {
        this.faceBookSignUpRequestModel = faceBookSignUpRequestModel;
    }
}
