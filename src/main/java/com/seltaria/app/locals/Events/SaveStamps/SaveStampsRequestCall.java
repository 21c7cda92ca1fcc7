package com.seltaria.app.locals.Events.SaveStamps;

/**
 * Event wrapping one SaveStampsRequestModel, which is read and replaced through
 * getRedeemDealRequestModel and setRedeemDealRequestModel.
 */
public class SaveStampsRequestCall {
    SaveStampsRequestModel saveStampsRequestModel;

    public SaveStampsRequestCall(SaveStampsRequestModel saveStampsRequestModel) {
        this.saveStampsRequestModel = saveStampsRequestModel;
    }

    public SaveStampsRequestModel getRedeemDealRequestModel() {
        return saveStampsRequestModel;
    }

    public void setRedeemDealRequestModel(SaveStampsRequestModel saveStampsRequestModel) {
        this.saveStampsRequestModel = saveStampsRequestModel;
    }
}
