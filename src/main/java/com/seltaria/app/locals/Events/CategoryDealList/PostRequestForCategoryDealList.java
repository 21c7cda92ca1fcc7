/*
 * Wraps one DealCatReqModel so it travels as a single object; the constructor sets it, and the
 * getter and setter read or swap it.
 */
package com.seltaria.app.locals.Events.CategoryDealList;

import com.seltaria.app.locals.Models.Deals.Request.DealCatReqModel;

public class PostRequestForCategoryDealList {

    /**
     * Package-private and not final, so same-package code can bypass the setter.
     */
    DealCatReqModel dealCatReqModel;

    public PostRequestForCategoryDealList(DealCatReqModel dealCatReqModel) {
        this.dealCatReqModel = dealCatReqModel;
    }

    public DealCatReqModel getDealCatReqModel() {
        return dealCatReqModel;
    }

    public void setDealCatReqModel(DealCatReqModel dealCatReqModel) {
        this.dealCatReqModel = dealCatReqModel;
    }
}
