/*
 * Carries one RedeemDealMainResponse; the constructor stores it, the getter returns the same
 * reference, and the setter replaces it.
 */
package com.seltaria.app.locals.Events.RedeemDeal;

import com.seltaria.app.locals.Models.RedeemDeal.RedeemDealMainResponse;

public class PostRedeemDealResponseCall {
    /**
     * Package-private and mutable; a null given to the constructor or setter is kept as is.
     */
    RedeemDealMainResponse redeemDealMainResponse;

    public PostRedeemDealResponseCall(RedeemDealMainResponse redeemDealMainResponse) {
        this.redeemDealMainResponse = redeemDealMainResponse;
    }

    public RedeemDealMainResponse getRedeemDealMainResponse() {
        return redeemDealMainResponse;
    }

    public void setRedeemDealMainResponse(RedeemDealMainResponse redeemDealMainResponse) {
        this.redeemDealMainResponse = redeemDealMainResponse;
    }
}
