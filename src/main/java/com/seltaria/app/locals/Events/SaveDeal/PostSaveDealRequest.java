/*
 * Holds one SaveDealRequestModel given at construction; the getter returns that same reference and
 * the setter replaces it, with no null check and no copying.
 */
package com.seltaria.app.locals.Events.SaveDeal;

import com.seltaria.app.locals.Models.Deals.Save.Request.SaveDealRequestModel;

public class PostSaveDealRequest {
    SaveDealRequestModel saveDealRequestModel;

    public PostSaveDealRequest(SaveDealRequestModel saveDealRequestModel) {
        this.saveDealRequestModel = saveDealRequestModel;
    }
    public SaveDealRequestModel getSaveDealRequestModel() {
        return saveDealRequestModel;
    }

    public void setSaveDealRequestModel(SaveDealRequestModel saveDealRequestModel) {
        this.saveDealRequestModel = saveDealRequestModel;
    }
}
