/*
 * Holds one RedeemHistoryMain; the constructor stores the reference, and the getter and setter
 * read or replace that field.
 */
package com.seltaria.app.locals.Events.ReedemHistory;

import com.seltaria.app.locals.Models.RedeemHistoryModel.RedeemHistoryMain;

public class GetRedeemHistoryResponse {
    /**
     * Package-private and not final; a null model is accepted and handed back unchanged.
     */
    RedeemHistoryMain redeemHistoryMain;

    public GetRedeemHistoryResponse(RedeemHistoryMain redeemHistoryMain) {
        this.redeemHistoryMain = redeemHistoryMain;
    }

    public RedeemHistoryMain getRedeemHistoryMain() {
        return redeemHistoryMain;
    }

    public void setRedeemHistoryMain(RedeemHistoryMain redeemHistoryMain) {
        this.redeemHistoryMain = redeemHistoryMain;
    }
}
