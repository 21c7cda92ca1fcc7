package com.seltaria.app.locals.Events.unlockCategory;

import com.seltaria.app.locals.Models.UnLockCatagoryRequestModel;

/**
 * Carries the category id and card code to unlock, stored as passed.
 */
public class UnLockCatagoryRequest {
    UnLockCatagoryRequestModel unLockCatagoryRequestModel;

    public UnLockCatagoryRequest(UnLockCatagoryRequestModel unLockCatagoryRequestModel) {
        this.unLockCatagoryRequestModel = unLockCatagoryRequestModel;
    }

    public UnLockCatagoryRequestModel getUnLockCatagoryRequestModel() {
        return unLockCatagoryRequestModel;
    }

    public void setUnLockCatagoryRequestModel(UnLockCatagoryRequestModel unLockCatagoryRequestModel) {
        this.unLockCatagoryRequestModel = unLockCatagoryRequestModel;
    }
}
