/*
 * Holds a single int deal id, set by the constructor and changeable through setDealId.
 */
package com.seltaria.app.locals.Events.Wallet;

public class RemoveWalletDealsRequest {
    int dealId;

    public RemoveWalletDealsRequest(int dealId) {
        this.dealId = dealId;
    }

    public int getDealId() {
        return dealId;
    }

    public void setDealId(int dealId) {
        this.dealId = dealId;
    }
}
