/*
 * Wraps one EditProfileRequestModel as a single object; the constructor stores the reference, and
 * the getter and setter read or overwrite that one field.
 */
package com.seltaria.app.locals.Events.EditProfile;

import com.seltaria.app.locals.Models.EditProfileModel.Request.EditProfileRequestModel;

public class PostRequestForEditProfile {
    /**
     * Package-private and not final; no null check is made, so a null model passes through as
     * null.
     */
    EditProfileRequestModel editProfileRequestModel;

    public PostRequestForEditProfile(EditProfileRequestModel editProfileRequestModel) {
        this.editProfileRequestModel = editProfileRequestModel;
    }

    public EditProfileRequestModel getEditProfileRequestModel() {
        return editProfileRequestModel;
    }

    public void setEditProfileRequestModel(EditProfileRequestModel editProfileRequestModel) {
        this.editProfileRequestModel = editProfileRequestModel;
    }
}
