/*
 * Holds one EditProfileResponseModel; the constructor stores it, the getter returns that same
 * reference, and the setter replaces it.
 */
package com.seltaria.app.locals.Events.EditProfile;

import com.seltaria.app.locals.Models.EditProfileModel.EditProfileResponseModel;

public class PostResponseEditProfile {
    /**
     * Package-private and mutable; a null given to the constructor or setter is kept and handed
     * back by the getter.
     */
    EditProfileResponseModel editProfileResponseModel;

    public PostResponseEditProfile(EditProfileResponseModel editProfileResponseModel) {
        this.editProfileResponseModel = editProfileResponseModel;
    }

    public EditProfileResponseModel getEditProfileResponseModel() {
        return editProfileResponseModel;
    }

    public void setEditProfileResponseModel(EditProfileResponseModel editProfileResponseModel) {
        this.editProfileResponseModel = editProfileResponseModel;
    }
}
