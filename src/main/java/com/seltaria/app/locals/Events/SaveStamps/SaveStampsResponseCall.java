package com.seltaria.app.locals.Events.SaveStamps;

/**
 * Event wrapping one SaveStampsResponseModel, which is read through getUpdateStampsCallResponse
 * and replaced through setRedeemDealMainResponse.
 */
public class SaveStampsResponseCall {
    SaveStampsResponseModel saveStampsResponseModel;

    public SaveStampsResponseCall(SaveStampsResponseModel saveStampsResponseModel) {
        this.saveStampsResponseModel = saveStampsResponseModel;
    }

    public SaveStampsResponseModel getUpdateStampsCallResponse() {
        return saveStampsResponseModel;
    }

    public void setRedeemDealMainResponse(SaveStampsResponseModel saveStampsResponseModel) {
        this.saveStampsResponseModel = saveStampsResponseModel;
    }
}
