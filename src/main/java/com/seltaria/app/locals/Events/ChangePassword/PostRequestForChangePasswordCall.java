/*
 * Carries one ChnagePasswordRequestModel as a single object; the constructor stores it, the getter
 * returns the same reference, and the setter overwrites it.
 */
package com.seltaria.app.locals.Events.ChangePassword;

import com.seltaria.app.locals.Models.ChangePassword.Request.ChnagePasswordRequestModel;

public class PostRequestForChangePasswordCall {
    /**
     * Package-private and mutable; the constructor does no null check, so a null model is stored
     * and later returned as null.
     */
    ChnagePasswordRequestModel chnagePasswordRequestModel;

    public PostRequestForChangePasswordCall(ChnagePasswordRequestModel chnagePasswordRequestModel) {
        this.chnagePasswordRequestModel = chnagePasswordRequestModel;
    }

    public ChnagePasswordRequestModel getChnagePasswordRequestModel() {
        return chnagePasswordRequestModel;
    }

    public void setChnagePasswordRequestModel(ChnagePasswordRequestModel chnagePasswordRequestModel) {
        this.chnagePasswordRequestModel = chnagePasswordRequestModel;
    }
}
