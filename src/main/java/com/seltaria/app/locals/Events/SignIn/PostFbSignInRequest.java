/*
 * Holds a FaceBookSignInRequestModel passed in at construction and hands back that same instance.
 * The setter can replace it later, so anyone holding this object then sees the replacement.
 */
package com.seltaria.app.locals.Events.SignIn;

import com.seltaria.app.locals.Models.SignIn.Request.FaceBookSignInRequestModel;

public class PostFbSignInRequest {
    FaceBookSignInRequestModel faceBookSignInRequestModel;

    public PostFbSignInRequest(FaceBookSignInRequestModel faceBookSignInRequestModel) {
        this.faceBookSignInRequestModel = faceBookSignInRequestModel;
    }

    public FaceBookSignInRequestModel getFaceBookSignInRequestModel() {
        return faceBookSignInRequestModel;
    }

    public void setFaceBookSignInRequestModel(FaceBookSignInRequestModel faceBookSignInRequestModel) {
        this.faceBookSignInRequestModel = faceBookSignInRequestModel;
    }
}
