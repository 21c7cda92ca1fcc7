/*
 * Carries one SaveDealResponseModel from the constructor to callers of getSaveDealResponseModel.
 * The stored reference is returned unchanged, null is accepted, and the setter can swap it later.
 */
package com.seltaria.app.locals.Events.SaveDeal;

import com.seltaria.app.locals.Models.Deals.Save.SaveDealResponseModel;

public class SaveDealResponse {
    SaveDealResponseModel saveDealResponseModel;

    public SaveDealResponse(SaveDealResponseModel saveDealResponseModel) {
        this.saveDealResponseModel = saveDealResponseModel;
    }

    public SaveDealResponseModel getSaveDealResponseModel() {
        return saveDealResponseModel;
    }

    public void setSaveDealResponseModel(SaveDealResponseModel saveDealResponseModel) {
        this.saveDealResponseModel = saveDealResponseModel;
    }
}
