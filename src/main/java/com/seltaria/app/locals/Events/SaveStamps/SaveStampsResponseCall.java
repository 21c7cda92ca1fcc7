/*
 * Holds one SaveStampsResponseModel by reference. The accessor names differ from the field name,
 * so search for getUpdateStampsCallResponse when tracing who reads the response.
 */
package com.seltaria.app.locals.Events.SaveStamps;

/**
 * Event wrapping one SaveStampsResponseModel, which is read through getUpdateStampsCallResponse
 * and replaced through setUpdateStampsCallResponse.
 */
public class SaveStampsResponseCall {
    SaveStampsResponseModel saveStampsResponseModel;

    public SaveStampsResponseCall(SaveStampsResponseModel saveStampsResponseModel) {
        this.saveStampsResponseModel = saveStampsResponseModel;
    }

    public SaveStampsResponseModel getUpdateStampsCallResponse() {
        return saveStampsResponseModel;
    }

    public void setUpdateStampsCallResponse(SaveStampsResponseModel saveStampsResponseModel) {
        this.saveStampsResponseModel = saveStampsResponseModel;
    }
}
