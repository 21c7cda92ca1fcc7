/*
 * Carries one ChangePasswordResponseModel; the constructor stores the reference, and the getter
 * and setter read or replace that same field.
 */
package com.seltaria.app.locals.Events.ChangePassword;

import com.seltaria.app.locals.Models.ChangePassword.ChangePasswordResponseModel;

public class PostResponseForChangePassword {

    /**
     * Package-private and not final; a null passed to the constructor or setter is kept and
     * returned as is.
     */
    ChangePasswordResponseModel changePasswordResponseModel;

    public PostResponseForChangePassword(ChangePasswordResponseModel changePasswordResponseModel) {
        this.changePasswordResponseModel = changePasswordResponseModel;
    }

    public ChangePasswordResponseModel getChangePasswordResponseModel() {
        return changePasswordResponseModel;
    }

    public void setChangePasswordResponseModel(ChangePasswordResponseModel changePasswordResponseModel) {
        this.changePasswordResponseModel = changePasswordResponseModel;
    }
}
