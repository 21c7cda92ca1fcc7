/*
 * Holds one DealsMain, set by the constructor and read or replaced through the m-prefixed
 * accessors.
 */
package com.seltaria.app.locals.Events.Offers;

import com.seltaria.app.locals.Models.Deals.DealsMain;

public class GetOfferResponse {
    /**
     * Null passes through unchanged.
     */
    DealsMain dealMain;

    public GetOfferResponse(DealsMain dealMain) {
        this.dealMain = dealMain;
    }

    public DealsMain getmDealMain() {
        return dealMain;
    }

    public void setmDealMain(DealsMain dealMain) {
        this.dealMain = dealMain;
    }
}
