package com.seltaria.app.locals.Events.SaveStamps;

/**
 * Event wrapping one SaveStampsRequestModel, which is read and replaced through
 * getSaveStampsRequestModel and setSaveStampsRequestModel.
 */
public class SaveStampsRequestCall {
    SaveStampsRequestModel saveStampsRequestModel;

    public SaveStampsRequestCall(SaveStampsRequestModel saveStampsRequestModel) {
        this.saveStampsRequestModel = saveStampsRequestModel;
    }

    public SaveStampsRequestModel getSaveStampsRequestModel() {
        return saveStampsRequestModel;
    }

    public void setSaveStampsRequestModel(SaveStampsRequestModel saveStampsRequestModel) {
        this.saveStampsRequestModel = saveStampsRequestModel;
    }
}
