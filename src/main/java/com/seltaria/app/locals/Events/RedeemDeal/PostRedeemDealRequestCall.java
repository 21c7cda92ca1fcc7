/*
 * Wraps one RedeemDealRequestModel; the constructor stores the reference, and the getter and
 * setter read or overwrite that single field.
 */
package com.seltaria.app.locals.Events.RedeemDeal;

import com.seltaria.app.locals.Models.RedeemDeal.Request.RedeemDealRequestModel;

public class PostRedeemDealRequestCall {
    /**
     * Package-private and not final; a null passed in is stored without a check and returned as
     * null.
     */
    RedeemDealRequestModel redeemDealRequestModel;

    public PostRedeemDealRequestCall(RedeemDealRequestModel redeemDealRequestModel) {
        this.redeemDealRequestModel = redeemDealRequestModel;
    }

    public RedeemDealRequestModel getRedeemDealRequestModel() {
        return redeemDealRequestModel;
    }

    public void setRedeemDealRequestModel(RedeemDealRequestModel redeemDealRequestModel) {
        this.redeemDealRequestModel = redeemDealRequestModel;
    }
}
